package pt.pellatra.wwww;

/** iPortalDoc's {@code CostCenter} type: the port's operations name it; no caller here reads or sets its fields. */
public class CostCenter implements java.io.Serializable {
}
