package pt.pellatra.wwww;

/** iPortalDoc's {@code Countryresult} type: the port's operations name it; no caller here reads or sets its fields. */
public class Countryresult implements java.io.Serializable {
}
