package pt.pellatra.wwww;

/** iPortalDoc's {@code CTE_Individuos} type: the port's operations name it; no caller here reads or sets its fields. */
public class CTE_Individuos implements java.io.Serializable {
}
