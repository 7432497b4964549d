package pt.pellatra.wwww;

/** iPortalDoc's {@code Documents} type: the port's operations name it; no caller here reads or sets its fields. */
public class Documents implements java.io.Serializable {
}
