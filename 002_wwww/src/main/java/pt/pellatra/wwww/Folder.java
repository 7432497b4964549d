package pt.pellatra.wwww;

/** iPortalDoc's {@code Folder} type: the port's operations name it; no caller here reads or sets its fields. */
public class Folder implements java.io.Serializable {
}
