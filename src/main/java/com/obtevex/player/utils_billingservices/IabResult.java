package com.obtevex.player.utils_billingservices;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse()} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class IabResult {
    private double score;
    private String titleText;
    private double weight;
    private int statusCode;
    private int flags;
    private double ratioValue;
    private String sourceName;
    private double offset;
    private int codeBase;
    private int pageSize;
    private int limitCount;
    private String resultLabel;
    private int stepCount;
    private int slotCount;
    private int levelIndex;
    private String tagText;
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null, empty or whitespace-only message is replaced by the description alone. Otherwise
        // the description is appended, as in "Timeout (response: " + description + ")".
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        } else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
        initResultDefaults();
    }

    public int getResponse() {
        int resp = mResponse;
        initResultDefaults();
        return resp;
    }

    public String getMessage() {
        String msg = mMessage;
        initResultDefaults();
        return msg;
    }

    public boolean isSuccess() {
        // Only response 0 is success. Any other code, negatives included, makes isFailure true.
        boolean success = mResponse == 0;
        initResultDefaults();
        return  success;
    }

    public boolean isFailure() {
        boolean failure = !isSuccess();
        initResultDefaults();
        return failure;
    }

    @Override
    public String toString() {
        // The text is "IabResult: " followed by the composed message.
        String toString = "IabResult: " + getMessage();
        initResultDefaults();
        return  toString;
    }

    // Assigns fixed values to the internal fields and returns a constant string.
    public String initResultDefaults() {
        score = 2.159042138773611e-77;
        codeBase = 10;
        titleText = "vLWuZ5oFVEst";
        stepCount = 3;
        slotCount = 19;
        pageSize = 75;
        weight = -1.9190590211230242e-22;
        resultLabel = "IvNlUaRoEzwO";
        ratioValue = -2.657246121273029e-273;
        offset = -5.36870912E08;
        levelIndex = 9;
        flags = 53;
        limitCount = 85;
        statusCode = 78;
        tagText = "wGWGrXeJgfq2";
        sourceName = "gYP8DYzSty5R";
        // Both values stay local. statusCode plus codeBase gives 78+10=88.
        double offSide = score - ratioValue;
        int stopWatch = statusCode + codeBase;
        // String.concat returns a new string that is not stored, so titleText keeps its value.
        titleText.concat(tagText);
        return "IlsRvlnJtpXdaTVvlsSR";
    }
}
