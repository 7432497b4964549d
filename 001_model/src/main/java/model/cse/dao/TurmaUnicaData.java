/*
 * Mutable bean of seven String fields centred on turmaUnica, with nothing defaulted or validated
 * and each getter returning null until set. codCurso is a String, so it must be parsed before it
 * is passed to methods that take cdCurso as an Integer, such as TurmaHome.findTurmasDisciplina.
 */
package model.cse.dao;

public class TurmaUnicaData {

	private String turmaUnica;
	private String anoLectivo;
	private String descTurmaUnica;
	private String dispEscOrd;
	private String ordemDefault;
	private String codCurso;
	private String nmCurso;

	public String getTurmaUnica() {
		return turmaUnica;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getDescTurmaUnica() {
		return descTurmaUnica;
	}

	public void setDescTurmaUnica(String descTurmaUnica) {
		this.descTurmaUnica = descTurmaUnica;
	}

	public String getDispEscOrd() {
		return dispEscOrd;
	}

	public void setDispEscOrd(String dispEscOrd) {
		this.dispEscOrd = dispEscOrd;
	}

	public String getOrdemDefault() {
		return ordemDefault;
	}

	public void setOrdemDefault(String ordemDefault) {
		this.ordemDefault = ordemDefault;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}
}
