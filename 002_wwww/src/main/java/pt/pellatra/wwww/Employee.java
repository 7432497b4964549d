package pt.pellatra.wwww;

/** iPortalDoc's {@code Employee} type: the port's operations name it; no caller here reads or sets its fields. */
public class Employee implements java.io.Serializable {
}
