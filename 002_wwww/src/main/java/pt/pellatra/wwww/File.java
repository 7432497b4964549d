package pt.pellatra.wwww;

/** iPortalDoc's {@code File} type: the port's operations name it; no caller here reads or sets its fields. */
public class File implements java.io.Serializable {
}
