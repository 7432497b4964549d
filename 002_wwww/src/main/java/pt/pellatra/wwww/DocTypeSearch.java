package pt.pellatra.wwww;

/** iPortalDoc's {@code DocTypeSearch} type: the port's operations name it; no caller here reads or sets its fields. */
public class DocTypeSearch implements java.io.Serializable {
}
