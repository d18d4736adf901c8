/*
 * Holds the app-index response: a result code, a message and the list of AGPackageNames entries.
 * Only getters are defined, so instances are filled by reflection-based JSON mapping rather than
 * by setters.
 */
package com.norbelia.total.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the app index (ApiConstant.APP_UPDATE_URL_INDEX): the family's apps.
 */
public class DataForYzdzy {

    private int code;

    private String message;

    /**
     * Starts as an empty list, so an instance whose data is never set returns an empty list rather
     * than null.
     */
    private List<AGPackageNames> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AGPackageNames> getData() {
        return data;
    }
}
