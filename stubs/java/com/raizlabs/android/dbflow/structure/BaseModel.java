package com.raizlabs.android.dbflow.structure;

/**
 * Stand-in for DBFlow 4's BaseModel (not served): the base class the app's models extend. The app
 * calls none of its members.
 */
public abstract class BaseModel {
}
