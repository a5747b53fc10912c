/*
 * Holds one saved reading as four strings (device name, description, rpm and datetime), which
 * match the columns that DummyDatabase reads and writes.
 */
package evbevo.rpm.calculator.meter.strobelight.tachometer_strobelight.calses;

public class ModalDummy {

   public String  device_name;
   public String  device_desc;
   public String  device_rpm;
   /**
    * Stored as text, but PreviousCheckAdapter parses it with Long.parseLong as milliseconds, and
    * DummyDatabase matches it exactly to find the rows to delete.
    */
   public String  device_datetime;


    public ModalDummy(String device_name, String device_desc, String device_rpm, String device_datetime) {
        this.device_name = device_name;
        this.device_desc = device_desc;
        this.device_rpm = device_rpm;
        this.device_datetime = device_datetime;
    }

    /**
     * The database readers use this empty constructor and then fill each field through its setter.
     */
    public ModalDummy() {
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_desc() {
        return device_desc;
    }

    public void setDevice_desc(String device_desc) {
        this.device_desc = device_desc;
    }

    public String getDevice_rpm() {
        return device_rpm;
    }

    public void setDevice_rpm(String device_rpm) {
        this.device_rpm = device_rpm;
    }

    public String getDevice_datetime() {
        return device_datetime;
    }

    public void setDevice_datetime(String device_datetime) {
        this.device_datetime = device_datetime;
    }
}
