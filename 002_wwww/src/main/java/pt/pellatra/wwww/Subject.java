package pt.pellatra.wwww;

/** iPortalDoc's {@code Subject} type: the port's operations name it; no caller here reads or sets its fields. */
public class Subject implements java.io.Serializable {
}
