package pt.pellatra.wwww;

/** iPortalDoc's {@code Country} type: the port's operations name it; no caller here reads or sets its fields. */
public class Country implements java.io.Serializable {
}
