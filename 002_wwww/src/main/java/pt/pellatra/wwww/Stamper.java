package pt.pellatra.wwww;

/** iPortalDoc's {@code Stamper} type: the port's operations name it; no caller here reads or sets its fields. */
public class Stamper implements java.io.Serializable {
}
