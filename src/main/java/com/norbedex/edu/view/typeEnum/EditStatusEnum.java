package com.norbedex.edu.view.typeEnum;

/** A list shown normally, or in edit mode (rows with check boxes to pick and delete). */
public enum EditStatusEnum {
    NORMAL,
    EDIT
}
