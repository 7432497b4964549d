/*
 * Groups twelve nullable properties into one object so that
 * DisciplinaHome.countDisciplinasByFilter and findDisciplinasByFilter can each take a single
 * argument. A fresh instance has every property null, and the setters store values as given.
 */
package model.cse.dao;

/**
 * Filtro de DisciplinaHome.findDisciplinasByFilter: cada critério não nulo restringe a pesquisa.
 */
public class DisciplinaDataFilter {

	/**
	 * The codes are boxed Integer, not int, so an unset one stays null instead of becoming 0.
	 * Reading one into an int unboxes it and throws NullPointerException when it is null.
	 */
	private Integer cdDocente;
	private String cdLectivo;
	private String cdDuracao;
	private Integer cdInstituicao;
	private String cdTurma;
	/**
	 * cdDiscip is an Integer here, while DisciplinaHome.findDisciplinaById takes the discipline
	 * code as a Long.
	 */
	private Integer cdDiscip;
	private String dsDiscip;
	private Integer cdCurso;
	private Integer cdPlano;
	private Integer cdRamo;
	private Integer cdDepart;
	/**
	 * activa is held as text, not as a Boolean.
	 */
	private String activa;

	public Integer getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(Integer cdDocente) {
		this.cdDocente = cdDocente;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public Integer getCdInstituicao() {
		return cdInstituicao;
	}

	public void setCdInstituicao(Integer cdInstituicao) {
		this.cdInstituicao = cdInstituicao;
	}

	public String getCdTurma() {
		return cdTurma;
	}

	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}

	public Integer getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(Integer cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public Integer getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(Integer cdCurso) {
		this.cdCurso = cdCurso;
	}

	public Integer getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(Integer cdPlano) {
		this.cdPlano = cdPlano;
	}

	public Integer getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(Integer cdRamo) {
		this.cdRamo = cdRamo;
	}

	public Integer getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(Integer cdDepart) {
		this.cdDepart = cdDepart;
	}

	public String getActiva() {
		return activa;
	}

	public void setActiva(String activa) {
		this.activa = activa;
	}
}
