/*
 * Carries one row as 20 String properties with plain accessors and no logic. Code-style fields and
 * their ds- companions, such as cdCurso and dsCurso, are stored side by side, and nothing keeps
 * them in step.
 */
package model.sia.dao;

/** Pré-histórico de um aluno num curso e ano lectivo (SIA_OPTICO.T_PRE_HISTALUN). */
public class PreHistoricoData {

	/**
	 * MatriculaHome.validaPreHistorico takes this trio as a String lectivo, an Integer curso and a
	 * Long aluno, so cdCurso and cdAluno must parse accordingly to be passed there.
	 */
	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	/**
	 * validaMatricula takes anoSemestreCurso as an Integer, so a value like "3" must be parsed
	 * before it can be passed there.
	 */
	private String cdAnoSemestreCurso;
	/**
	 * InscricaoHome methods take plano and ramo as Integers, and not always in this
	 * plano-then-ramo order: getDisciplinasInscricao expects ramo before plano.
	 */
	private String cdPlano;
	private String cdRamo;
	/**
	 * insertInscricao takes codAcesso as a String, so cdAcesso could be handed over without
	 * conversion.
	 */
	private String cdAcesso;
	/**
	 * This is the same text form as InscricaoData.ciclo and as the String ciclo arguments of
	 * InscricaoHome.
	 */
	private String ciclo;
	private String cdLocal;
	/**
	 * cdRegime and cdRegimeEstudo are separate properties, set independently.
	 */
	private String cdRegime;
	private String cdPlanoEspecial;
	private String dsCurso;
	private String dsPlano;
	private String dsRamo;
	/**
	 * cdInstitui comes with two ds companions, dsInstitui and dsInstituicaoAbrev, each set on its
	 * own.
	 */
	private String cdInstitui;
	private String cdPeriocidade;
	private String dsInstitui;
	private String dsInstituicaoAbrev;
	private String cdRegimeEstudo;
	/**
	 * recolhaBolsa is kept as text like every other property here, so compare it with equals.
	 */
	private String recolhaBolsa;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getCdAnoSemestreCurso() {
		return cdAnoSemestreCurso;
	}

	public void setCdAnoSemestreCurso(String cdAnoSemestreCurso) {
		this.cdAnoSemestreCurso = cdAnoSemestreCurso;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getCdAcesso() {
		return cdAcesso;
	}

	public void setCdAcesso(String cdAcesso) {
		this.cdAcesso = cdAcesso;
	}

	public String getCiclo() {
		return ciclo;
	}

	public void setCiclo(String ciclo) {
		this.ciclo = ciclo;
	}

	public String getCdLocal() {
		return cdLocal;
	}

	public void setCdLocal(String cdLocal) {
		this.cdLocal = cdLocal;
	}

	public String getCdRegime() {
		return cdRegime;
	}

	public void setCdRegime(String cdRegime) {
		this.cdRegime = cdRegime;
	}

	public String getCdPlanoEspecial() {
		return cdPlanoEspecial;
	}

	public void setCdPlanoEspecial(String cdPlanoEspecial) {
		this.cdPlanoEspecial = cdPlanoEspecial;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public void setDsCurso(String dsCurso) {
		this.dsCurso = dsCurso;
	}

	public String getDsPlano() {
		return dsPlano;
	}

	public void setDsPlano(String dsPlano) {
		this.dsPlano = dsPlano;
	}

	public String getDsRamo() {
		return dsRamo;
	}

	public void setDsRamo(String dsRamo) {
		this.dsRamo = dsRamo;
	}

	public String getCdInstitui() {
		return cdInstitui;
	}

	public void setCdInstitui(String cdInstitui) {
		this.cdInstitui = cdInstitui;
	}

	public String getCdPeriocidade() {
		return cdPeriocidade;
	}

	public void setCdPeriocidade(String cdPeriocidade) {
		this.cdPeriocidade = cdPeriocidade;
	}

	public String getDsInstitui() {
		return dsInstitui;
	}

	public void setDsInstitui(String dsInstitui) {
		this.dsInstitui = dsInstitui;
	}

	public String getDsInstituicaoAbrev() {
		return dsInstituicaoAbrev;
	}

	public void setDsInstituicaoAbrev(String dsInstituicaoAbrev) {
		this.dsInstituicaoAbrev = dsInstituicaoAbrev;
	}

	public String getCdRegimeEstudo() {
		return cdRegimeEstudo;
	}

	public void setCdRegimeEstudo(String cdRegimeEstudo) {
		this.cdRegimeEstudo = cdRegimeEstudo;
	}

	public String getRecolhaBolsa() {
		return recolhaBolsa;
	}

	public void setRecolhaBolsa(String recolhaBolsa) {
		this.recolhaBolsa = recolhaBolsa;
	}
}
