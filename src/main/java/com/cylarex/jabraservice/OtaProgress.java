/*
 * A serializable snapshot of an over-the-air update: its status, its percent done, which item out
 * of how many, and an error code. The fixed serialVersionUID keeps serialized forms readable as
 * long as the fields stay compatible.
 */
package com.cylarex.jabraservice;

import java.io.Serializable;

public class OtaProgress implements Serializable {
    private static final long serialVersionUID = -4743040545783741057L;
    public Status status;
    public int progressPct;
    public int itemNumber;
    public int itemCount;
    public Error error;

    public enum Status {
        ERASING,
        ERASED,
        UPLOADING,
        UPLOADED,
        ALL_UPLOADS_COMPLETED,
        ERROR
    }

    public enum Error {
        NONE,
        ERASE_FAILED,
        GET_VERSION_FAILED,
        SET_VERSION_FAILED,
        UPLOAD_FAILED,
        WRITE_CRC_FAILED,
        UNABLE_TO_START_OTA,
        UNABLE_TO_SELECT_PARTITION,
        UPLOAD_VERIFICATION_FAILED,
        BAD_OTA_PROTOCOL,
        VERIFICATION_FAILED,
        PARTITION_NUMBER_MISMATCH;
    }
}
