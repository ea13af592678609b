package app.api;

/** Where an address is; status is "success" when the lookup found it. */
public class LocationInfo {
    public String status = "";
    public String city;
    public String state;
    public String country;
}
