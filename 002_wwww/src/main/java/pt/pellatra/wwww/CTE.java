package pt.pellatra.wwww;

/** iPortalDoc's {@code CTE} type: the port's operations name it; no caller here reads or sets its fields. */
public class CTE implements java.io.Serializable {
}
