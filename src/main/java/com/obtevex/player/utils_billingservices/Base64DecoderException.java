package com.obtevex.player.utils_billingservices;

/**
 * Exception for Base64 decoding errors.
 */
public class Base64DecoderException extends Exception {
    /** Serialization ID */
    private static final long serialVersionUID = 1L;
    private int lineLength;
    private int blockSize;
    private double ratio;
    private int padCount;
    private int groupSize;
    private String encodingName;
    private int bufferCount;
    private int errorCode;

    /**
     * Both constructors run initDecoderDefaults after super, so every instance holds identical
     * field values whatever its message.
     */
    public Base64DecoderException() {
        super();
        initDecoderDefaults();
    }

    /**
     * The message goes to Exception and is returned by getMessage.
     */
    public Base64DecoderException(String s) {
        super(s);
        initDecoderDefaults();
    }

    // Assigns fixed values to the internal fields and returns a constant string.
    public String initDecoderDefaults() {
        lineLength = 92;
        blockSize = 70;
        ratio = -1.7599954113071579E127;
        padCount = 17;
        groupSize = 17;
        encodingName = "reSjrQW612OD";
        bufferCount = 21;
        errorCode = 14;
        return "UGp5Z72ucydGnnDvg2oJ";
    }
}
