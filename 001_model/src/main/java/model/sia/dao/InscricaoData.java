/*
 * Holds one discipline row as 43 String properties, each with a plain getter and setter and no
 * logic, so numbers, flags and codes all travel as text. InscricaoHome returns lists of these from
 * its finders and names 36 of the properties in its FIELD_ constants. Callers convert the text
 * into the Long, Integer and Double types that the home's methods take.
 */
package model.sia.dao;

/** Disciplina de uma inscrição online, pré-inscrita ou por inscrever (SIA_OPTICO.T_PRE_INSCRI e plano do curso). */
public class InscricaoData {

	/**
	 * To feed InscricaoHome.deleteInscricao, whose cdMatricula and cdDiscip parameters are Long,
	 * these text values must parse as longs: "12345" works, while "" or "12 345" makes
	 * Long.parseLong throw NumberFormatException.
	 */
	private String cdLectivo;
	private String cdMatricula;
	/**
	 * nrTentativa is text; insertInscricao takes tentativa as an Integer, so a value such as "2"
	 * must go through Integer.parseInt before that call.
	 */
	private String nrTentativa;
	/**
	 * cdDuracao and duracaoInscricao are distinct properties with their own constants,
	 * FIELD_CD_DURACAO and FIELD_DUR_INSCRICAO.
	 */
	private String cdDuracao;
	private String duracaoInscricao;
	private String cdDiscip;
	private String dsDisciplina;
	/**
	 * abrevDiscip has no FIELD_ constant in InscricaoHome, and neither do conjunto, dsConjunto,
	 * dsDisciplinaMae, estruturaDisciplina, cdAdiantada or nrCredEurModulo. These seven exist only
	 * as bean properties.
	 */
	private String abrevDiscip;
	/**
	 * These three are kept per row as text, while the home's methods take curso, plano and ramo as
	 * Integer, so a value such as "9119" must be parsed with Integer.parseInt first.
	 */
	private String cdCursoDisciplina;
	private String cdPlanoDisciplina;
	private String cdRamoDisciplina;
	/**
	 * Integer.parseInt("") throws NumberFormatException, so an empty cdGrupo cannot simply be
	 * parsed into the Integer cdGrupo of insertInscricao or the Integer codGrupo of
	 * findDisciplinaOpcaoByGroup.
	 */
	private String cdGrupo;
	/**
	 * conjunto and dsConjunto are set independently; nothing here keeps the pair consistent.
	 */
	private String conjunto;
	private String dsConjunto;
	/**
	 * insertInscricao takes cdDiscipMae as a Long, so this text must parse as a long to be passed
	 * there.
	 */
	private String cdDisciplinaMae;
	private String dsDisciplinaMae;
	/**
	 * Its constant is FIELD_CD_TIP_INS, while cdTipDis has FIELD_CD_TIP_DIS. Look properties up by
	 * the constant's value and not by its name, so the two are not confused.
	 */
	private String cdTipoDisciplina;
	private String dsTipoDisciplina;
	private String cdTipDis;
	/**
	 * cdActiva, cdPendente and the other flag-like properties down to preInscritaOutroGrupo are
	 * Strings, not booleans. Compare them with equals, because == compares references.
	 */
	private String cdActiva;
	private String cdPendente;
	private String cdPeDis;
	/**
	 * ciclo is text here and is also a String argument of findDisciplinasExtraCurriculares,
	 * getDisciplinasInscricao and getDisciplinasMelhoria, so it passes through without conversion.
	 */
	private String ciclo;
	private String estruturaDisciplina;
	/**
	 * findDisciplinaOpcaoByGroup takes anoSemestre as an Integer, while getDisciplinasInscricao
	 * takes anocurr as a String, so the same text may need parsing for one call and not for the
	 * other.
	 */
	private String anoSemestreCurricular;
	/**
	 * cdAdiantada is a per-row String; the home's list methods take adiantadas as a primitive
	 * boolean parameter instead.
	 */
	private String cdAdiantada;
	private String validarDisciplina;
	private String inscritaDefinitiva;
	private String inscricaoAnulada;
	private String preInscrita;
	private String preInscritaOutroGrupo;
	/**
	 * nrCreditos, nrCreditosEur, nrCredEurModulo and nrCoefici are text. Double.parseDouble("7.5")
	 * gives 7.5 but "7,5" throws NumberFormatException, so summing them, or comparing them with
	 * the Double from findECTSInscritos, depends on how the values are written.
	 */
	private String nrCreditos;
	private String nrCreditosEur;
	private String nrCredEurModulo;
	private String nrCoefici;
	/**
	 * There are eight turma properties, one per suffix T, P, L, TP, E, O, S and C, each with its
	 * own FIELD_CD_TURMA_ constant. findDisciplinaOpcaoByGroup and getDisciplinasInscricao take a
	 * single turmaUnica String instead.
	 */
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaL;
	private String cdTurmaTP;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaS;
	private String cdTurmaC;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public void setCdMatricula(String cdMatricula) {
		this.cdMatricula = cdMatricula;
	}

	public String getNrTentativa() {
		return nrTentativa;
	}

	public void setNrTentativa(String nrTentativa) {
		this.nrTentativa = nrTentativa;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
	}

	public String getDuracaoInscricao() {
		return duracaoInscricao;
	}

	public void setDuracaoInscricao(String duracaoInscricao) {
		this.duracaoInscricao = duracaoInscricao;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getDsDisciplina() {
		return dsDisciplina;
	}

	public void setDsDisciplina(String dsDisciplina) {
		this.dsDisciplina = dsDisciplina;
	}

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}

	public String getCdCursoDisciplina() {
		return cdCursoDisciplina;
	}

	public void setCdCursoDisciplina(String cdCursoDisciplina) {
		this.cdCursoDisciplina = cdCursoDisciplina;
	}

	public String getCdPlanoDisciplina() {
		return cdPlanoDisciplina;
	}

	public void setCdPlanoDisciplina(String cdPlanoDisciplina) {
		this.cdPlanoDisciplina = cdPlanoDisciplina;
	}

	public String getCdRamoDisciplina() {
		return cdRamoDisciplina;
	}

	public void setCdRamoDisciplina(String cdRamoDisciplina) {
		this.cdRamoDisciplina = cdRamoDisciplina;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public void setCdGrupo(String cdGrupo) {
		this.cdGrupo = cdGrupo;
	}

	public String getConjunto() {
		return conjunto;
	}

	public void setConjunto(String conjunto) {
		this.conjunto = conjunto;
	}

	public String getDsConjunto() {
		return dsConjunto;
	}

	public void setDsConjunto(String dsConjunto) {
		this.dsConjunto = dsConjunto;
	}

	public String getCdDisciplinaMae() {
		return cdDisciplinaMae;
	}

	public void setCdDisciplinaMae(String cdDisciplinaMae) {
		this.cdDisciplinaMae = cdDisciplinaMae;
	}

	public String getDsDisciplinaMae() {
		return dsDisciplinaMae;
	}

	public void setDsDisciplinaMae(String dsDisciplinaMae) {
		this.dsDisciplinaMae = dsDisciplinaMae;
	}

	public String getCdTipoDisciplina() {
		return cdTipoDisciplina;
	}

	public void setCdTipoDisciplina(String cdTipoDisciplina) {
		this.cdTipoDisciplina = cdTipoDisciplina;
	}

	public String getDsTipoDisciplina() {
		return dsTipoDisciplina;
	}

	public void setDsTipoDisciplina(String dsTipoDisciplina) {
		this.dsTipoDisciplina = dsTipoDisciplina;
	}

	public String getCdTipDis() {
		return cdTipDis;
	}

	public void setCdTipDis(String cdTipDis) {
		this.cdTipDis = cdTipDis;
	}

	public String getCdActiva() {
		return cdActiva;
	}

	public void setCdActiva(String cdActiva) {
		this.cdActiva = cdActiva;
	}

	public String getCdPendente() {
		return cdPendente;
	}

	public void setCdPendente(String cdPendente) {
		this.cdPendente = cdPendente;
	}

	public String getCdPeDis() {
		return cdPeDis;
	}

	public void setCdPeDis(String cdPeDis) {
		this.cdPeDis = cdPeDis;
	}

	public String getCiclo() {
		return ciclo;
	}

	public void setCiclo(String ciclo) {
		this.ciclo = ciclo;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

	public void setEstruturaDisciplina(String estruturaDisciplina) {
		this.estruturaDisciplina = estruturaDisciplina;
	}

	public String getAnoSemestreCurricular() {
		return anoSemestreCurricular;
	}

	public void setAnoSemestreCurricular(String anoSemestreCurricular) {
		this.anoSemestreCurricular = anoSemestreCurricular;
	}

	public String getCdAdiantada() {
		return cdAdiantada;
	}

	public void setCdAdiantada(String cdAdiantada) {
		this.cdAdiantada = cdAdiantada;
	}

	public String getValidarDisciplina() {
		return validarDisciplina;
	}

	public void setValidarDisciplina(String validarDisciplina) {
		this.validarDisciplina = validarDisciplina;
	}

	public String getInscritaDefinitiva() {
		return inscritaDefinitiva;
	}

	public void setInscritaDefinitiva(String inscritaDefinitiva) {
		this.inscritaDefinitiva = inscritaDefinitiva;
	}

	public String getInscricaoAnulada() {
		return inscricaoAnulada;
	}

	public void setInscricaoAnulada(String inscricaoAnulada) {
		this.inscricaoAnulada = inscricaoAnulada;
	}

	public String getPreInscrita() {
		return preInscrita;
	}

	public void setPreInscrita(String preInscrita) {
		this.preInscrita = preInscrita;
	}

	public String getPreInscritaOutroGrupo() {
		return preInscritaOutroGrupo;
	}

	public void setPreInscritaOutroGrupo(String preInscritaOutroGrupo) {
		this.preInscritaOutroGrupo = preInscritaOutroGrupo;
	}

	public String getNrCreditos() {
		return nrCreditos;
	}

	public void setNrCreditos(String nrCreditos) {
		this.nrCreditos = nrCreditos;
	}

	public String getNrCreditosEur() {
		return nrCreditosEur;
	}

	public void setNrCreditosEur(String nrCreditosEur) {
		this.nrCreditosEur = nrCreditosEur;
	}

	public String getNrCredEurModulo() {
		return nrCredEurModulo;
	}

	public void setNrCredEurModulo(String nrCredEurModulo) {
		this.nrCredEurModulo = nrCredEurModulo;
	}

	public String getNrCoefici() {
		return nrCoefici;
	}

	public void setNrCoefici(String nrCoefici) {
		this.nrCoefici = nrCoefici;
	}

	public String getCdTurmaT() {
		return cdTurmaT;
	}

	public void setCdTurmaT(String cdTurmaT) {
		this.cdTurmaT = cdTurmaT;
	}

	public String getCdTurmaP() {
		return cdTurmaP;
	}

	public void setCdTurmaP(String cdTurmaP) {
		this.cdTurmaP = cdTurmaP;
	}

	public String getCdTurmaL() {
		return cdTurmaL;
	}

	public void setCdTurmaL(String cdTurmaL) {
		this.cdTurmaL = cdTurmaL;
	}

	public String getCdTurmaTP() {
		return cdTurmaTP;
	}

	public void setCdTurmaTP(String cdTurmaTP) {
		this.cdTurmaTP = cdTurmaTP;
	}

	public String getCdTurmaE() {
		return cdTurmaE;
	}

	public void setCdTurmaE(String cdTurmaE) {
		this.cdTurmaE = cdTurmaE;
	}

	public String getCdTurmaO() {
		return cdTurmaO;
	}

	public void setCdTurmaO(String cdTurmaO) {
		this.cdTurmaO = cdTurmaO;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	public void setCdTurmaS(String cdTurmaS) {
		this.cdTurmaS = cdTurmaS;
	}

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public void setCdTurmaC(String cdTurmaC) {
		this.cdTurmaC = cdTurmaC;
	}
}
