package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "1.2.4";
}
