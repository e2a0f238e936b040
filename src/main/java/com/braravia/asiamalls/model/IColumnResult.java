package com.braravia.asiamalls.model;

import com.google.gson.annotations.SerializedName;

/**
 * The file name under which an uploaded receipt image was stored.
 */
public class IColumnResult {

    @SerializedName("file_name")
    public String fileName;

    public String getFileName() {
        return fileName;
    }
}
