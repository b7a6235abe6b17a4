/*
 * Records how an operation stands, SUCCESS, FAIL or IN_PROGRESS, along with its data and, only on
 * failure, a reason. Both constructors are private, so the three static factories are the only way
 * to build one. inProgress and success leave the reason null; error sets both data and reason.
 */
package com.britetix.moments.gaialib.repositories;

public class Result<Data, Reason> {
    private final ResultStatus mStatus;
    private final Reason mReason;
    private final Data mData;

    private Result(ResultStatus status, Data data, Reason reason) {
        mStatus = status;
        mReason = reason;
        mData = data;
    }

    /**
     * Used by inProgress and success, so the reason is null for those statuses.
     */
    private Result(ResultStatus status, Data data) {
        mStatus = status;
        mReason = null;
        mData = data;
    }

    public static <Data, Reason> Result<Data, Reason> inProgress(Data data) {
        return new Result<Data, Reason>(ResultStatus.IN_PROGRESS, data);
    }

    /**
     * Example: error(null, reason) gives status FAIL, null data and that reason.
     */
    public static <Data, Reason> Result<Data, Reason> error(Data data, Reason reason) {
        return new Result<Data, Reason>(ResultStatus.FAIL, data, reason);
    }

    public static <Data, Reason> Result<Data, Reason> success(Data data) {
        return new Result<>(ResultStatus.SUCCESS, data);
    }

    public Data getData() {
        return mData;
    }

    public Reason getReason() {
        return mReason;
    }

    public ResultStatus getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "Result{" +
                "status=" + mStatus +
                ", reason=" + mReason +
                ", data=" + mData +
                '}';
    }
}
