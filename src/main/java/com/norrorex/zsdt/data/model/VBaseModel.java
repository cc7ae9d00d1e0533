/*
 * Shared parent for the models, adding Java serialization to DBFlow's BaseModel.
 */
package com.norrorex.zsdt.data.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class VBaseModel extends BaseModel implements Serializable {
}
