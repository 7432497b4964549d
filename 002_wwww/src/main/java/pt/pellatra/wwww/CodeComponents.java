package pt.pellatra.wwww;

/** iPortalDoc's {@code CodeComponents} type: the port's operations name it; no caller here reads or sets its fields. */
public class CodeComponents implements java.io.Serializable {
}
