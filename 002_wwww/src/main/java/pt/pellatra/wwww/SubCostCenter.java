package pt.pellatra.wwww;

/** iPortalDoc's {@code SubCostCenter} type: the port's operations name it; no caller here reads or sets its fields. */
public class SubCostCenter implements java.io.Serializable {
}
