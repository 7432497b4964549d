/*
 * Bean for one exam-registration status. SIEFactoryHome.getStatusInscricaoExames looks these up by
 * cdTipo and returns the first match, or null when the list is empty.
 */
package model.sie.dao;

/** Estado de uma inscrição em exame (WEB_SIE.T_TBSTATUS_EXAME). */
public class StatusInscricaoExameData {

	private String cdStaInscExame;
	private String dsStaInscExame;
	/**
	 * Type that groups statuses; it is the key used for that lookup.
	 */
	private String cdTipo;

	public String getCdStaInscExame() {
		return cdStaInscExame;
	}

	public void setCdStaInscExame(String cdStaInscExame) {
		this.cdStaInscExame = cdStaInscExame;
	}

	public String getDsStaInscExame() {
		return dsStaInscExame;
	}

	public void setDsStaInscExame(String dsStaInscExame) {
		this.dsStaInscExame = dsStaInscExame;
	}

	public String getCdTipo() {
		return cdTipo;
	}

	public void setCdTipo(String cdTipo) {
		this.cdTipo = cdTipo;
	}
}
