/*
 * Holds fifty-five String properties behind getters and setters that store and return each
 * reference as given, so a new instance has all of them null. Nothing in the class derives one
 * field from another, converts types or validates values. Related fields therefore stay consistent
 * only if the code that fills the object sets each of them.
 */
package model.cse.dao;

public class InscricaoData {

	/**
	 * cdLectivo, cdDuracao, cdTipDis, cdQualita and cdDiscip each have a Fmt partner declared
	 * further down. Setting the raw code leaves the Fmt value unchanged; for example, after
	 * setCdDuracao, getCdDuracaoFmt still returns its old value or null.
	 */
	private String cdLectivo;
	private String cdDiscip;
	private String cdDuracao;
	/**
	 * cdTurmaT through cdTurmaS are eight parallel fields, one for each suffix T, P, L, TP, E, O,
	 * C and S. There is no array or map behind them, so code that goes over all of them has to
	 * call each getter by name.
	 */
	private String cdTurmaT;
	private String cdTurmaP;
	private String cdTurmaL;
	private String cdTurmaTP;
	private String cdTurmaE;
	private String cdTurmaO;
	private String cdTurmaC;
	private String cdTurmaS;
	/**
	 * cdASCur is separate from aSCurDis, just as cdCurso is separate from cdCurDis. The
	 * Dis-suffixed set (cdCurDis, cdPlaDis, cdRamDis, aSCurDis) is never filled from the plain set
	 * here.
	 */
	private String cdASCur;
	/**
	 * dtInscri and dtFimIns are Strings, not date types, so ordering them compares characters.
	 * That matches date order only when the text puts the year first with fixed widths.
	 */
	private String dtInscri;
	/**
	 * cdDisMae, nrCreEurMae and nrCreditosMaeModular are separate fields with no link to cdDiscip
	 * or nrCreEur.
	 */
	private String cdDisMae;
	private String cdGrupo;
	private String dsDiscip;
	/**
	 * nrCredito, nrCreEur, nrCoefici, nrNotaFim and nrInscricoes are text, so sums need parsing
	 * first. For example, new BigDecimal("7.5") gives 7.5, while parsing null throws
	 * NullPointerException for BigDecimal and NumberFormatException for Integer.parseInt.
	 */
	private String nrCredito;
	private String nrCreEur;
	private String nrCoefici;
	/**
	 * cdAvaliaIns, cdAvaIns and cdAvaliaAva have near-identical names but are three independent
	 * fields with their own accessors, so calling the wrong getter still compiles and reads a
	 * different value without any error.
	 */
	private String cdAvaliaIns;
	private String cdGruAva;
	/**
	 * cdStatus and cdStatusForm are independent in the same way as the Fmt pairs.
	 */
	private String cdStatus;
	private String nrNotaFim;
	/**
	 * cdTipIns and cdTipPublico are plain text codes, and nothing here restricts their values.
	 */
	private String cdTipIns;
	private String cdTipPublico;
	/**
	 * observacoes is free text, with no length check in this class.
	 */
	private String observacoes;
	private String cdQualita;
	private String cdTipDis;
	private String cdStatusForm;
	private String cdLectivoFmt;
	private String cdDuracaoFmt;
	private String cdTipDisFmt;
	private String cdQualitaFmt;
	/**
	 * turmas is a single String alongside the eight cdTurma fields, and it is not built from them.
	 */
	private String turmas;
	private String cdDiscipFmt;
	/**
	 * cdAluno, nmAluno, cdCurso and nmCurso are filled separately, so nmAluno is not looked up
	 * from cdAluno.
	 */
	private String cdAluno;
	private String nmAluno;
	private String cdCurso;
	private String nmCurso;
	/**
	 * estruturaDisciplina is one String, and any structure inside it is not parsed by this class.
	 */
	private String estruturaDisciplina;
	private String nrCreEurMae;
	private String cdAvaIns;
	private String dtFimIns;
	private String cdCurDis;
	private String cdPlaDis;
	private String cdRamDis;
	private String nrInscricoes;
	/**
	 * cdTipAluT, cdTipAluP, cdTipAluL and cdTipAluTP reuse four of the cdTurma suffixes but are
	 * separate fields, and there are no counterparts for E, O, C or S.
	 */
	private String cdTipAluT;
	private String cdTipAluP;
	private String cdTipAluL;
	private String cdTipAluTP;
	private String cdAvaliaAva;
	private String aSCurDis;
	private String abrevDiscip;
	private String nrCreditosMaeModular;

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDuracao() {
		return cdDuracao;
	}

	public void setCdDuracao(String cdDuracao) {
		this.cdDuracao = cdDuracao;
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

	public String getCdTurmaC() {
		return cdTurmaC;
	}

	public void setCdTurmaC(String cdTurmaC) {
		this.cdTurmaC = cdTurmaC;
	}

	public String getCdTurmaS() {
		return cdTurmaS;
	}

	public void setCdTurmaS(String cdTurmaS) {
		this.cdTurmaS = cdTurmaS;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getDtInscri() {
		return dtInscri;
	}

	public void setDtInscri(String dtInscri) {
		this.dtInscri = dtInscri;
	}

	public String getCdDisMae() {
		return cdDisMae;
	}

	public void setCdDisMae(String cdDisMae) {
		this.cdDisMae = cdDisMae;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public void setCdGrupo(String cdGrupo) {
		this.cdGrupo = cdGrupo;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getNrCredito() {
		return nrCredito;
	}

	public void setNrCredito(String nrCredito) {
		this.nrCredito = nrCredito;
	}

	public String getNrCreEur() {
		return nrCreEur;
	}

	public void setNrCreEur(String nrCreEur) {
		this.nrCreEur = nrCreEur;
	}

	public String getNrCoefici() {
		return nrCoefici;
	}

	public void setNrCoefici(String nrCoefici) {
		this.nrCoefici = nrCoefici;
	}

	public String getCdAvaliaIns() {
		return cdAvaliaIns;
	}

	public void setCdAvaliaIns(String cdAvaliaIns) {
		this.cdAvaliaIns = cdAvaliaIns;
	}

	public String getCdGruAva() {
		return cdGruAva;
	}

	public void setCdGruAva(String cdGruAva) {
		this.cdGruAva = cdGruAva;
	}

	public String getCdStatus() {
		return cdStatus;
	}

	public void setCdStatus(String cdStatus) {
		this.cdStatus = cdStatus;
	}

	public String getNrNotaFim() {
		return nrNotaFim;
	}

	public void setNrNotaFim(String nrNotaFim) {
		this.nrNotaFim = nrNotaFim;
	}

	public String getCdTipIns() {
		return cdTipIns;
	}

	public void setCdTipIns(String cdTipIns) {
		this.cdTipIns = cdTipIns;
	}

	public String getCdTipPublico() {
		return cdTipPublico;
	}

	public void setCdTipPublico(String cdTipPublico) {
		this.cdTipPublico = cdTipPublico;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public String getCdQualita() {
		return cdQualita;
	}

	public void setCdQualita(String cdQualita) {
		this.cdQualita = cdQualita;
	}

	public String getCdTipDis() {
		return cdTipDis;
	}

	public void setCdTipDis(String cdTipDis) {
		this.cdTipDis = cdTipDis;
	}

	public String getCdStatusForm() {
		return cdStatusForm;
	}

	public void setCdStatusForm(String cdStatusForm) {
		this.cdStatusForm = cdStatusForm;
	}

	public String getCdLectivoFmt() {
		return cdLectivoFmt;
	}

	public void setCdLectivoFmt(String cdLectivoFmt) {
		this.cdLectivoFmt = cdLectivoFmt;
	}

	public String getCdDuracaoFmt() {
		return cdDuracaoFmt;
	}

	public void setCdDuracaoFmt(String cdDuracaoFmt) {
		this.cdDuracaoFmt = cdDuracaoFmt;
	}

	public String getCdTipDisFmt() {
		return cdTipDisFmt;
	}

	public void setCdTipDisFmt(String cdTipDisFmt) {
		this.cdTipDisFmt = cdTipDisFmt;
	}

	public String getCdQualitaFmt() {
		return cdQualitaFmt;
	}

	public void setCdQualitaFmt(String cdQualitaFmt) {
		this.cdQualitaFmt = cdQualitaFmt;
	}

	public String getTurmas() {
		return turmas;
	}

	public void setTurmas(String turmas) {
		this.turmas = turmas;
	}

	public String getCdDiscipFmt() {
		return cdDiscipFmt;
	}

	public void setCdDiscipFmt(String cdDiscipFmt) {
		this.cdDiscipFmt = cdDiscipFmt;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getNmAluno() {
		return nmAluno;
	}

	public void setNmAluno(String nmAluno) {
		this.nmAluno = nmAluno;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

	public void setEstruturaDisciplina(String estruturaDisciplina) {
		this.estruturaDisciplina = estruturaDisciplina;
	}

	public String getNrCreEurMae() {
		return nrCreEurMae;
	}

	public void setNrCreEurMae(String nrCreEurMae) {
		this.nrCreEurMae = nrCreEurMae;
	}

	public String getCdAvaIns() {
		return cdAvaIns;
	}

	public void setCdAvaIns(String cdAvaIns) {
		this.cdAvaIns = cdAvaIns;
	}

	public String getDtFimIns() {
		return dtFimIns;
	}

	public void setDtFimIns(String dtFimIns) {
		this.dtFimIns = dtFimIns;
	}

	public String getCdCurDis() {
		return cdCurDis;
	}

	public void setCdCurDis(String cdCurDis) {
		this.cdCurDis = cdCurDis;
	}

	public String getCdPlaDis() {
		return cdPlaDis;
	}

	public void setCdPlaDis(String cdPlaDis) {
		this.cdPlaDis = cdPlaDis;
	}

	public String getCdRamDis() {
		return cdRamDis;
	}

	public void setCdRamDis(String cdRamDis) {
		this.cdRamDis = cdRamDis;
	}

	public String getNrInscricoes() {
		return nrInscricoes;
	}

	public void setNrInscricoes(String nrInscricoes) {
		this.nrInscricoes = nrInscricoes;
	}

	public String getCdTipAluT() {
		return cdTipAluT;
	}

	public void setCdTipAluT(String cdTipAluT) {
		this.cdTipAluT = cdTipAluT;
	}

	public String getCdTipAluP() {
		return cdTipAluP;
	}

	public void setCdTipAluP(String cdTipAluP) {
		this.cdTipAluP = cdTipAluP;
	}

	public String getCdTipAluL() {
		return cdTipAluL;
	}

	public void setCdTipAluL(String cdTipAluL) {
		this.cdTipAluL = cdTipAluL;
	}

	public String getCdTipAluTP() {
		return cdTipAluTP;
	}

	public void setCdTipAluTP(String cdTipAluTP) {
		this.cdTipAluTP = cdTipAluTP;
	}

	public String getCdAvaliaAva() {
		return cdAvaliaAva;
	}

	public void setCdAvaliaAva(String cdAvaliaAva) {
		this.cdAvaliaAva = cdAvaliaAva;
	}

	/**
	 * Under the JavaBeans naming rule, the property behind getASCurDis is called ASCurDis, not
	 * aSCurDis, because the first two letters after get are both capitals. Tools that find
	 * properties by name need that spelling.
	 */
	public String getASCurDis() {
		return aSCurDis;
	}

	public void setASCurDis(String aSCurDis) {
		this.aSCurDis = aSCurDis;
	}

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}

	public String getNrCreditosMaeModular() {
		return nrCreditosMaeModular;
	}

	public void setNrCreditosMaeModular(String nrCreditosMaeModular) {
		this.nrCreditosMaeModular = nrCreditosMaeModular;
	}
}
