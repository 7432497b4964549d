/*
 * Mutable bean describing one subject within a course's study plan, with every field held as text
 * and null until its setter runs. Values come in groups: codes with description twins, class-type
 * codes with hour counts, credit figures and three stored totals. No method checks or links
 * fields, so each getter returns exactly the last value given to its setter.
 */
package model.cse.dao;

/**
 * Uma linha de PlanDiscHome: uma propriedade por coluna seleccionada.
 */
public class PlanDiscData {

	/**
	 * Shares its spelling with InscricaoHome.FIELD_ABREV_DISCIP, as estruturaDisciplina and
	 * nrCoefici do with their FIELD_ constants; renaming one side breaks that match.
	 */
	private String abrevDiscip;
	private String cdActiva;
	private String cdAdianta;
	/**
	 * PautaData also has a field under this name, while the text of InscricaoHome's
	 * FIELD_A_S_CUR_DIS differs from it.
	 */
	private String cdASCur;
	/**
	 * Course, plan and branch codes are text here, while PlanAreaHome filters by them as Integer,
	 * so e.g. "7" must become 7 before such a call.
	 */
	private String cdCurso;
	/**
	 * Subject code as text; PedidosRevisaoHome takes a subject as Long, so parse it with
	 * Long.valueOf, which throws NumberFormatException on text that is not a whole number.
	 */
	private String cdDiscip;
	/**
	 * Two duration codes are kept, this one and cdDurInscricao, and nothing keeps them equal.
	 */
	private String cdDuracao;
	private String cdDurInscricao;
	/**
	 * cdEstag and cdEstagio are separate fields; setting one leaves the other as it was.
	 */
	private String cdEstag;
	private String cdEstagio;
	private String cdGrupo;
	private String cdInstituicao;
	/**
	 * Each class-type code such as cdLaborat has an hr field with the same suffix, here hrLaborat;
	 * the two are set separately and can disagree.
	 */
	private String cdLaborat;
	private String cdNuclear;
	private String cdObrigat;
	/**
	 * Order code as text, so sorting on it goes by characters: "10" comes before "9".
	 */
	private String cdOrdem;
	private String cdOrientTut;
	private String cdOutra;
	private String cdPlano;
	private String cdPratica;
	private String cdPratLab;
	/**
	 * cdProjecto has no hr twin, unlike the class-type codes around it.
	 */
	private String cdProjecto;
	private String cdRamo;
	private String cdSeminar;
	private String cdTbrCmp;
	private String cdTeoPra;
	private String cdTeorica;
	private String cdTipDis;
	/**
	 * The cycle is kept as ciclo here but as cdCiclo in PlanAreaData, so copying between the two
	 * must map the names by hand.
	 */
	private String ciclo;
	/**
	 * Set codes and labels pair up as conjunto with dsConjunto and cdTipDis with dsTipDis; no
	 * description is looked up from its code.
	 */
	private String conjunto;
	private String dsConjunto;
	/**
	 * Description twins such as dsCurso, dsPlano and dsRamo are stored as given and never
	 * refreshed when their codes change.
	 */
	private String dsCurso;
	private String dsDiscip;
	private String dsDuracao;
	private String dsGrupo;
	private String dsPlano;
	private String dsRamo;
	private String dsTipDis;
	private String estruturaDisciplina;
	/**
	 * Text, not Boolean, so callers must test the exact stored string.
	 */
	private String hasFuc;
	private String homePage;
	private String hrEstag;
	private String hrLaborat;
	/**
	 * hrMaxFal has no cd twin and is not one of the class-type hours.
	 */
	private String hrMaxFal;
	private String hrOrientTut;
	private String hrOutra;
	private String hrPratica;
	private String hrPratLab;
	private String hrSeminar;
	private String hrTbrCmp;
	private String hrTeoPra;
	private String hrTeorica;
	/**
	 * Coefficient as text; parse it before any arithmetic, since "2" + "3" in Java joins to "23"
	 * instead of adding to 5.
	 */
	private String nrCoefici;
	/**
	 * The two credit figures, nrCredito and nrCreEur, are held apart, and neither is derived from
	 * the other.
	 */
	private String nrCredito;
	private String nrCreEur;
	/**
	 * Maximum enrolment count as text with no range check, so zero or negative text is kept as
	 * given.
	 */
	private String nrMaxIns;
	/**
	 * The three totals are stored as set; nothing sums the hr fields into them, so changing
	 * hrTeorica, for example, leaves totHrContacto unchanged.
	 */
	private String totHrContacto;
	private String totHrDedicadas;
	private String totHrTrabalho;

	public String getAbrevDiscip() {
		return abrevDiscip;
	}

	public void setAbrevDiscip(String abrevDiscip) {
		this.abrevDiscip = abrevDiscip;
	}

	public String getCdActiva() {
		return cdActiva;
	}

	public void setCdActiva(String cdActiva) {
		this.cdActiva = cdActiva;
	}

	public String getCdAdianta() {
		return cdAdianta;
	}

	public void setCdAdianta(String cdAdianta) {
		this.cdAdianta = cdAdianta;
	}

	public String getCdASCur() {
		return cdASCur;
	}

	public void setCdASCur(String cdASCur) {
		this.cdASCur = cdASCur;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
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

	public String getCdDurInscricao() {
		return cdDurInscricao;
	}

	public void setCdDurInscricao(String cdDurInscricao) {
		this.cdDurInscricao = cdDurInscricao;
	}

	public String getCdEstag() {
		return cdEstag;
	}

	public void setCdEstag(String cdEstag) {
		this.cdEstag = cdEstag;
	}

	public String getCdEstagio() {
		return cdEstagio;
	}

	public void setCdEstagio(String cdEstagio) {
		this.cdEstagio = cdEstagio;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}

	public void setCdGrupo(String cdGrupo) {
		this.cdGrupo = cdGrupo;
	}

	public String getCdInstituicao() {
		return cdInstituicao;
	}

	public void setCdInstituicao(String cdInstituicao) {
		this.cdInstituicao = cdInstituicao;
	}

	public String getCdLaborat() {
		return cdLaborat;
	}

	public void setCdLaborat(String cdLaborat) {
		this.cdLaborat = cdLaborat;
	}

	public String getCdNuclear() {
		return cdNuclear;
	}

	public void setCdNuclear(String cdNuclear) {
		this.cdNuclear = cdNuclear;
	}

	public String getCdObrigat() {
		return cdObrigat;
	}

	public void setCdObrigat(String cdObrigat) {
		this.cdObrigat = cdObrigat;
	}

	public String getCdOrdem() {
		return cdOrdem;
	}

	public void setCdOrdem(String cdOrdem) {
		this.cdOrdem = cdOrdem;
	}

	public String getCdOrientTut() {
		return cdOrientTut;
	}

	public void setCdOrientTut(String cdOrientTut) {
		this.cdOrientTut = cdOrientTut;
	}

	public String getCdOutra() {
		return cdOutra;
	}

	public void setCdOutra(String cdOutra) {
		this.cdOutra = cdOutra;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public void setCdPlano(String cdPlano) {
		this.cdPlano = cdPlano;
	}

	public String getCdPratica() {
		return cdPratica;
	}

	public void setCdPratica(String cdPratica) {
		this.cdPratica = cdPratica;
	}

	public String getCdPratLab() {
		return cdPratLab;
	}

	public void setCdPratLab(String cdPratLab) {
		this.cdPratLab = cdPratLab;
	}

	public String getCdProjecto() {
		return cdProjecto;
	}

	public void setCdProjecto(String cdProjecto) {
		this.cdProjecto = cdProjecto;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public void setCdRamo(String cdRamo) {
		this.cdRamo = cdRamo;
	}

	public String getCdSeminar() {
		return cdSeminar;
	}

	public void setCdSeminar(String cdSeminar) {
		this.cdSeminar = cdSeminar;
	}

	public String getCdTbrCmp() {
		return cdTbrCmp;
	}

	public void setCdTbrCmp(String cdTbrCmp) {
		this.cdTbrCmp = cdTbrCmp;
	}

	public String getCdTeoPra() {
		return cdTeoPra;
	}

	public void setCdTeoPra(String cdTeoPra) {
		this.cdTeoPra = cdTeoPra;
	}

	public String getCdTeorica() {
		return cdTeorica;
	}

	public void setCdTeorica(String cdTeorica) {
		this.cdTeorica = cdTeorica;
	}

	public String getCdTipDis() {
		return cdTipDis;
	}

	public void setCdTipDis(String cdTipDis) {
		this.cdTipDis = cdTipDis;
	}

	public String getCiclo() {
		return ciclo;
	}

	public void setCiclo(String ciclo) {
		this.ciclo = ciclo;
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

	public String getDsCurso() {
		return dsCurso;
	}

	public void setDsCurso(String dsCurso) {
		this.dsCurso = dsCurso;
	}

	public String getDsDiscip() {
		return dsDiscip;
	}

	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}

	public String getDsDuracao() {
		return dsDuracao;
	}

	public void setDsDuracao(String dsDuracao) {
		this.dsDuracao = dsDuracao;
	}

	public String getDsGrupo() {
		return dsGrupo;
	}

	public void setDsGrupo(String dsGrupo) {
		this.dsGrupo = dsGrupo;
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

	public String getDsTipDis() {
		return dsTipDis;
	}

	public void setDsTipDis(String dsTipDis) {
		this.dsTipDis = dsTipDis;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

	public void setEstruturaDisciplina(String estruturaDisciplina) {
		this.estruturaDisciplina = estruturaDisciplina;
	}

	public String getHasFuc() {
		return hasFuc;
	}

	public void setHasFuc(String hasFuc) {
		this.hasFuc = hasFuc;
	}

	/**
	 * Returned exactly as stored, with no format check on the text.
	 */
	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public String getHrEstag() {
		return hrEstag;
	}

	public void setHrEstag(String hrEstag) {
		this.hrEstag = hrEstag;
	}

	public String getHrLaborat() {
		return hrLaborat;
	}

	public void setHrLaborat(String hrLaborat) {
		this.hrLaborat = hrLaborat;
	}

	public String getHrMaxFal() {
		return hrMaxFal;
	}

	public void setHrMaxFal(String hrMaxFal) {
		this.hrMaxFal = hrMaxFal;
	}

	public String getHrOrientTut() {
		return hrOrientTut;
	}

	public void setHrOrientTut(String hrOrientTut) {
		this.hrOrientTut = hrOrientTut;
	}

	public String getHrOutra() {
		return hrOutra;
	}

	public void setHrOutra(String hrOutra) {
		this.hrOutra = hrOutra;
	}

	public String getHrPratica() {
		return hrPratica;
	}

	public void setHrPratica(String hrPratica) {
		this.hrPratica = hrPratica;
	}

	public String getHrPratLab() {
		return hrPratLab;
	}

	public void setHrPratLab(String hrPratLab) {
		this.hrPratLab = hrPratLab;
	}

	public String getHrSeminar() {
		return hrSeminar;
	}

	public void setHrSeminar(String hrSeminar) {
		this.hrSeminar = hrSeminar;
	}

	public String getHrTbrCmp() {
		return hrTbrCmp;
	}

	public void setHrTbrCmp(String hrTbrCmp) {
		this.hrTbrCmp = hrTbrCmp;
	}

	public String getHrTeoPra() {
		return hrTeoPra;
	}

	public void setHrTeoPra(String hrTeoPra) {
		this.hrTeoPra = hrTeoPra;
	}

	public String getHrTeorica() {
		return hrTeorica;
	}

	public void setHrTeorica(String hrTeorica) {
		this.hrTeorica = hrTeorica;
	}

	public String getNrCoefici() {
		return nrCoefici;
	}

	public void setNrCoefici(String nrCoefici) {
		this.nrCoefici = nrCoefici;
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

	public String getNrMaxIns() {
		return nrMaxIns;
	}

	public void setNrMaxIns(String nrMaxIns) {
		this.nrMaxIns = nrMaxIns;
	}

	public String getTotHrContacto() {
		return totHrContacto;
	}

	public void setTotHrContacto(String totHrContacto) {
		this.totHrContacto = totHrContacto;
	}

	public String getTotHrDedicadas() {
		return totHrDedicadas;
	}

	public void setTotHrDedicadas(String totHrDedicadas) {
		this.totHrDedicadas = totHrDedicadas;
	}

	/**
	 * Returns the stored total as text, or null if never set, with no fallback to a sum of the
	 * hour fields.
	 */
	public String getTotHrTrabalho() {
		return totHrTrabalho;
	}

	public void setTotHrTrabalho(String totHrTrabalho) {
		this.totHrTrabalho = totHrTrabalho;
	}
}
