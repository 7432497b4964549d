/*
 * Mutable bean for one candidate, with 37 String fields covering personal data, identity, contact
 * and application status. Fields start null and setters store values unchecked, so codes, dates
 * and counts are all text. Seven coded values come in X/XForm pairs and two in X/XFrom pairs; each
 * half is set independently. CSSFactoryHome.getDadosPessoaisCandidato returns this type, keyed by
 * a lectivo code and a Long candidate number.
 */
package model.css.dao;

/**
 * Candidato (CSS.T_CANDIDATOS) com os dados do indivíduo (SIGES.T_INDIVIDUO): pessoais, contactos e situação da candidatura.
 */
public class CandidatoData {

	/**
	 * A String here, while CSSFactoryHome takes the candidate number as a Long, so Long.valueOf is
	 * needed to reuse it.
	 */
	private String cdCandidato;
	/**
	 * The factory lookup needs this code together with the candidate number, so a candidate number
	 * on its own does not select a record.
	 */
	private String cdLectivo;
	private String idIndividuo;
	private String nmCandidato;
	private String nmPai;
	private String nmMae;
	/**
	 * A date held as text; no format is enforced, as with dtEmissaoBi and dtCandidatura.
	 */
	private String dtNascimento;
	/**
	 * cdSexo and cdSexoForm are separate Strings, as are cdArqBi/cdArqBiForm,
	 * cdNaciona/cdNacionaForm, cdAcesso/cdAcessoForm, cdSituacao/cdSituacaoForm and
	 * cdTrabalho/cdTrabalhoForm; setting one never changes its partner.
	 */
	private String cdSexo;
	private String cdSexoForm;
	private String nrBi;
	private String dtEmissaoBi;
	private String nrContrib;
	private String cdArqBi;
	private String cdArqBiForm;
	private String cdNaciona;
	private String cdNacionaForm;
	private String dsMorada;
	/**
	 * Of the three postal fields, only cdPostal has a Form partner; cdSubPos stands alone between
	 * them.
	 */
	private String cdPostal;
	private String cdSubPos;
	private String cdPostalForm;
	private String dsEmail;
	private String nrTelefone;
	private String nrTelemovel;
	private String dtCandidatura;
	private String cdAcesso;
	private String cdAcessoForm;
	private String cdSituacao;
	private String cdSituacaoForm;
	private String cdTrabalho;
	private String cdTrabalhoForm;
	/**
	 * Both numbers are Strings, so string comparison puts "10" before "9"; parse them before
	 * comparing by value.
	 */
	private String nrEntrevista;
	private String nrDesempate;
	private String dsObservacoes;
	private String cdAptoCondicional;
	/**
	 * cdAptoCondicional and cdFlagIns pair with fields ending in From rather than Form, and each
	 * pair is kept independently like the others.
	 */
	private String cdAptoCondicionalFrom;
	private String cdFlagIns;
	private String cdFlagInsFrom;

	public String getCdCandidato() {
		return cdCandidato;
	}

	public void setCdCandidato(String cdCandidato) {
		this.cdCandidato = cdCandidato;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String idIndividuo) {
		this.idIndividuo = idIndividuo;
	}

	public String getNmCandidato() {
		return nmCandidato;
	}

	public void setNmCandidato(String nmCandidato) {
		this.nmCandidato = nmCandidato;
	}

	public String getNmPai() {
		return nmPai;
	}

	public void setNmPai(String nmPai) {
		this.nmPai = nmPai;
	}

	public String getNmMae() {
		return nmMae;
	}

	public void setNmMae(String nmMae) {
		this.nmMae = nmMae;
	}

	public String getDtNascimento() {
		return dtNascimento;
	}

	public void setDtNascimento(String dtNascimento) {
		this.dtNascimento = dtNascimento;
	}

	public String getCdSexo() {
		return cdSexo;
	}

	public void setCdSexo(String cdSexo) {
		this.cdSexo = cdSexo;
	}

	public String getCdSexoForm() {
		return cdSexoForm;
	}

	public void setCdSexoForm(String cdSexoForm) {
		this.cdSexoForm = cdSexoForm;
	}

	public String getNrBi() {
		return nrBi;
	}

	public void setNrBi(String nrBi) {
		this.nrBi = nrBi;
	}

	public String getDtEmissaoBi() {
		return dtEmissaoBi;
	}

	public void setDtEmissaoBi(String dtEmissaoBi) {
		this.dtEmissaoBi = dtEmissaoBi;
	}

	public String getNrContrib() {
		return nrContrib;
	}

	public void setNrContrib(String nrContrib) {
		this.nrContrib = nrContrib;
	}

	public String getCdArqBi() {
		return cdArqBi;
	}

	public void setCdArqBi(String cdArqBi) {
		this.cdArqBi = cdArqBi;
	}

	public String getCdArqBiForm() {
		return cdArqBiForm;
	}

	public void setCdArqBiForm(String cdArqBiForm) {
		this.cdArqBiForm = cdArqBiForm;
	}

	public String getCdNaciona() {
		return cdNaciona;
	}

	public void setCdNaciona(String cdNaciona) {
		this.cdNaciona = cdNaciona;
	}

	public String getCdNacionaForm() {
		return cdNacionaForm;
	}

	public void setCdNacionaForm(String cdNacionaForm) {
		this.cdNacionaForm = cdNacionaForm;
	}

	public String getDsMorada() {
		return dsMorada;
	}

	public void setDsMorada(String dsMorada) {
		this.dsMorada = dsMorada;
	}

	public String getCdPostal() {
		return cdPostal;
	}

	public void setCdPostal(String cdPostal) {
		this.cdPostal = cdPostal;
	}

	public String getCdSubPos() {
		return cdSubPos;
	}

	public void setCdSubPos(String cdSubPos) {
		this.cdSubPos = cdSubPos;
	}

	public String getCdPostalForm() {
		return cdPostalForm;
	}

	public void setCdPostalForm(String cdPostalForm) {
		this.cdPostalForm = cdPostalForm;
	}

	public String getDsEmail() {
		return dsEmail;
	}

	public void setDsEmail(String dsEmail) {
		this.dsEmail = dsEmail;
	}

	public String getNrTelefone() {
		return nrTelefone;
	}

	public void setNrTelefone(String nrTelefone) {
		this.nrTelefone = nrTelefone;
	}

	public String getNrTelemovel() {
		return nrTelemovel;
	}

	public void setNrTelemovel(String nrTelemovel) {
		this.nrTelemovel = nrTelemovel;
	}

	public String getDtCandidatura() {
		return dtCandidatura;
	}

	public void setDtCandidatura(String dtCandidatura) {
		this.dtCandidatura = dtCandidatura;
	}

	public String getCdAcesso() {
		return cdAcesso;
	}

	public void setCdAcesso(String cdAcesso) {
		this.cdAcesso = cdAcesso;
	}

	public String getCdAcessoForm() {
		return cdAcessoForm;
	}

	public void setCdAcessoForm(String cdAcessoForm) {
		this.cdAcessoForm = cdAcessoForm;
	}

	public String getCdSituacao() {
		return cdSituacao;
	}

	public void setCdSituacao(String cdSituacao) {
		this.cdSituacao = cdSituacao;
	}

	public String getCdSituacaoForm() {
		return cdSituacaoForm;
	}

	public void setCdSituacaoForm(String cdSituacaoForm) {
		this.cdSituacaoForm = cdSituacaoForm;
	}

	public String getCdTrabalho() {
		return cdTrabalho;
	}

	public void setCdTrabalho(String cdTrabalho) {
		this.cdTrabalho = cdTrabalho;
	}

	public String getCdTrabalhoForm() {
		return cdTrabalhoForm;
	}

	public void setCdTrabalhoForm(String cdTrabalhoForm) {
		this.cdTrabalhoForm = cdTrabalhoForm;
	}

	public String getNrEntrevista() {
		return nrEntrevista;
	}

	public void setNrEntrevista(String nrEntrevista) {
		this.nrEntrevista = nrEntrevista;
	}

	public String getNrDesempate() {
		return nrDesempate;
	}

	public void setNrDesempate(String nrDesempate) {
		this.nrDesempate = nrDesempate;
	}

	public String getDsObservacoes() {
		return dsObservacoes;
	}

	public void setDsObservacoes(String dsObservacoes) {
		this.dsObservacoes = dsObservacoes;
	}

	public String getCdAptoCondicional() {
		return cdAptoCondicional;
	}

	public void setCdAptoCondicional(String cdAptoCondicional) {
		this.cdAptoCondicional = cdAptoCondicional;
	}

	public String getCdAptoCondicionalFrom() {
		return cdAptoCondicionalFrom;
	}

	public void setCdAptoCondicionalFrom(String cdAptoCondicionalFrom) {
		this.cdAptoCondicionalFrom = cdAptoCondicionalFrom;
	}

	public String getCdFlagIns() {
		return cdFlagIns;
	}

	public void setCdFlagIns(String cdFlagIns) {
		this.cdFlagIns = cdFlagIns;
	}

	public String getCdFlagInsFrom() {
		return cdFlagInsFrom;
	}

	/**
	 * Overwrites the previous value as given; the other fields stay unchanged, so they can fall
	 * out of step.
	 */
	public void setCdFlagInsFrom(String cdFlagInsFrom) {
		this.cdFlagInsFrom = cdFlagInsFrom;
	}
}
