package com.norrorex.zsdt.data.model;

import com.raizlabs.android.dbflow.f.b_2;

import java.io.Serializable;

/**
 * Every model extending this class inherits Serializable from it.
 */
public class VBaseModel extends b_2 implements Serializable {
}
