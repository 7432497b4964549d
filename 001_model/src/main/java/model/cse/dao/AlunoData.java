/*
 * Holds one student's data as flat text fields, each with a plain getter and setter and no checks,
 * so null, empty or malformed values pass through untouched. Numeric codes, dates and flags are
 * all Strings: StudentRecordsExample sets the course and student number as "11" and "2024001".
 * Many codes have a companion Form field, and the example prints the Form side as the readable
 * value. Callers read the fields the finder they used fills, and updateContactos reads its values
 * from the object handed to it.
 */
package model.cse.dao;

/**
 * Aluno (CSE.T_ALUNOS com o indivíduo SIGES.T_INDIVIDUO e o histórico de ingresso CSE.T_HIST_INGRESSO): curso,
 * número, dados pessoais, contactos, moradas, dados curriculares e situação; um campo por coluna lida pelas homes.
 */
public class AlunoData {

	/**
	 * A flag kept as text. Nothing here converts it to boolean, so callers compare the raw value
	 * themselves.
	 */
	private String acessoWeb;
	private String anoConclProv;
	/**
	 * The student number. Together with cdCurso it keys findDadosPessoais, findContactos and
	 * updateContactos, which StudentRecordsExample calls with course 11 and student 2024001.
	 */
	private String cdAluno;
	/**
	 * Code and Form pairs such as cdApoioDef and cdApoioDefForm are independent fields. Setting
	 * the code leaves the Form value as it was, so a caller that changes one and later reads the
	 * other must set both.
	 */
	private String cdApoioDef;
	private String cdApoioDefForm;
	/**
	 * cdArqBi, cdArqBiForm, nrBi, dtEmissaoBi and dtValidadeBi are five independent fields;
	 * changing one never updates the others.
	 */
	private String cdArqBi;
	private String cdArqBiForm;
	/**
	 * StudentRecordsExample stores 'N' in AUTORIZA_PUB and prints getCdAutorizForm for it.
	 * cdAutoriz is the separate code field of the pair.
	 */
	private String cdAutoriz;
	private String cdAutorizForm;
	private String cdBfiscal;
	private String cdCivil;
	private String cdCivilForm;
	private String cdCurHabilAnt;
	/**
	 * The course key, kept as text. StudentRecordsExample sets it to "11" on the contacts object
	 * before updateContactos.
	 */
	private String cdCurso;
	private String cdCursoProv;
	private String cdDeslocado;
	private String cdDurCurso;
	private String cdEnsinoSec;
	private String cdEntidPatr;
	private String cdEntidPatrForm;
	private String cdFreqAbrigoEur;
	private String cdGrupoProfAlu;
	/**
	 * cdGrupoProfAlu has no Form companion, unlike cdGrupoProfMae and cdGrupoProfPai below, so
	 * there is no getCdGrupoProfAluForm to call.
	 */
	private String cdGrupoProfMae;
	private String cdGrupoProfMaeForm;
	private String cdGrupoProfPai;
	private String cdGrupoProfPaiForm;
	/**
	 * The Alu, Mae and Pai fields of cdHabilit form three parallel code and Form pairs, and none
	 * of them is derived from another.
	 */
	private String cdHabilitAlu;
	private String cdHabilitAluForm;
	private String cdHabilitMae;
	private String cdHabilitMaeForm;
	private String cdHabilitPai;
	private String cdHabilitPaiForm;
	/**
	 * cdIngress and dtIngress are independent of dtReIngress; setting one date never touches the
	 * other.
	 */
	private String cdIngress;
	private String cdIngressForm;
	private String cdInstHabilAnt;
	/**
	 * cdInstTrans pairs with dsInstTrans, and cdInstituicao with dsInstituicao, as a code and its
	 * text. cdInstHabilAnt has no ds companion.
	 */
	private String cdInstTrans;
	private String cdInstituicao;
	private String cdLivro;
	private String cdNaciona;
	private String cdNacionaForm;
	/**
	 * cdNatMorada and cdNatMorfer sit beside the address fields. cdNatural, a separate field, is
	 * the one whose Form value the example prints after inserting CD_NATURAL 110605.
	 */
	private String cdNatMorada;
	private String cdNatMorfer;
	/**
	 * StudentRecordsExample prints getCdNaturalForm as the birthplace after inserting code 110605
	 * with its lookup rows. The code and its Form value are kept apart.
	 */
	private String cdNatural;
	private String cdNaturalForm;
	private String cdPaisEnsSec;
	/**
	 * cdPaisFiscal, cdPaisMorada, cdPaisMorFer, cdPaisProveni and cdPaisEnsSec are five separate
	 * fields. Only cdPaisFiscal and cdPaisProveni have ds companions, dsPaisFiscal and
	 * dsPaisProveni.
	 */
	private String cdPaisFiscal;
	private String cdPaisMorFer;
	private String cdPaisMorada;
	private String cdPaisProveni;
	/**
	 * The naming is uneven here. The Form companion of cdPostal is cdPostalForm, but that of
	 * cdPostFr is cdPostalFrForm, and cdSubPos pairs with cdSubPosFr, so use the exact names when
	 * mapping columns.
	 */
	private String cdPostFr;
	private String cdPostal;
	private String cdPostalForm;
	private String cdPostalFrForm;
	private String cdProfisMae;
	private String cdProfisMaeForm;
	private String cdProfisPai;
	private String cdProfisPaiForm;
	private String cdProfissao;
	private String cdProfissaoForm;
	private String cdProtegido;
	/**
	 * cdProveni, cdProveniForm, cdPaisProveni and dsPaisProveni are four separate fields; none of
	 * them is filled from another.
	 */
	private String cdProveni;
	private String cdProveniForm;
	private String cdQualita;
	private String cdQualitaForm;
	/**
	 * StudentRecordsExample inserts SEXO 'F' and prints getCdSexoForm in the personal data line;
	 * cdSexo stays a separate field.
	 */
	private String cdSexo;
	private String cdSexoForm;
	private String cdSitProfAlun;
	private String cdSitProfMae;
	private String cdSitProfPai;
	/**
	 * cdSituacao, cdSituacaoForm and situacao are three separate fields; writing one never changes
	 * the others.
	 */
	private String cdSituacao;
	private String cdSituacaoForm;
	private String cdSubPos;
	private String cdSubPosFr;
	private String cdSuspenso;
	private String cdTipoDef;
	private String cdTipoDefForm;
	/**
	 * cdTipoId has no Form companion, unlike cdTipoDef just above it.
	 */
	private String cdTipoId;
	private String cdUniDurCurso;
	private String classificacaoFinal;
	private String cursoInst;
	/**
	 * The desc fields come in four parallel sets for Concelho, Distrito and Freguesia: the plain
	 * one, Ferias, Ing and Nat. That makes twelve fields in all, none derived from another.
	 */
	private String descConcelho;
	private String descConcelhoFerias;
	private String descConcelhoIng;
	private String descConcelhoNat;
	private String descDistrito;
	private String descDistritoFerias;
	private String descDistritoIng;
	private String descDistritoNat;
	private String descFreguesia;
	private String descFreguesiaFerias;
	private String descFreguesiaIng;
	private String descFreguesiaNat;
	private String digConfCC;
	private String digVerifId;
	/**
	 * findAlunos results carry it: StudentRecordsExample prints it beside the course code.
	 */
	private String dsCurso;
	/**
	 * findContactos results carry it, and the contacts update in StudentRecordsExample leaves it
	 * as it was read.
	 */
	private String dsEmail;
	private String dsInstTrans;
	private String dsInstituicao;
	/**
	 * dsMorada is the field the contacts update changes in StudentRecordsExample. dsMoradaFr, with
	 * moradaValidaFr and moradaValidaFrFrom, forms the parallel Fr set.
	 */
	private String dsMorada;
	private String dsMoradaFr;
	private String dsObserv;
	private String dsPaisFiscal;
	private String dsPaisProveni;
	private String dsPassword;
	/**
	 * Dates are Strings in whatever format the home writes. Comparing or sorting them through
	 * these fields is therefore textual, not chronological.
	 */
	private String dtEmissaoBi;
	private String dtIngress;
	private String dtNascimento;
	/**
	 * There are four value and date pairs: nrNotaEst with dtNotaEst, nrNotaFin with dtNotaFin,
	 * nrNotaMel with dtNotaMel, and nrNotaPar with dtNotaPar. Nothing keeps a value and its date
	 * in step.
	 */
	private String dtNotaEst;
	private String dtNotaFin;
	private String dtNotaMel;
	private String dtNotaPar;
	private String dtReIngress;
	private String dtReqDiploma;
	private String dtValVacinas;
	private String dtValidadeBi;
	/**
	 * emailInst is distinct from dsEmail, the field findContactos fills in the example.
	 */
	private String emailInst;
	private String estatoDados;
	/**
	 * freguesia1 and freguesia2 stand apart from descFreguesia and its variants; none is copied
	 * into another.
	 */
	private String freguesia1;
	private String freguesia2;
	/**
	 * idAluno and idIndividuo are not cdAluno. StudentRecordsExample inserts ID_ALUNO and
	 * ID_INDIVIDUO as 501 for student number 2024001, so the two kinds of key must not be swapped.
	 */
	private String idAluno;
	private String idIndividuo;
	private String identificacaoBancaria;
	private String moradaCorreio;
	/**
	 * moradaValida pairs with moradaValidaFrom as moradaValidaFr pairs with moradaValidaFrFrom,
	 * and all four are set independently.
	 */
	private String moradaValida;
	private String moradaValidaFr;
	private String moradaValidaFrFrom;
	private String moradaValidaFrom;
	/**
	 * StudentRecordsExample prints this from each findAlunos result as the student's name.
	 */
	private String nmAlunoInt;
	private String nmMae;
	private String nmPai;
	/**
	 * Separate from nmAlunoInt, nmMae and nmPai; no accessor derives one name from another.
	 */
	private String nome;
	/**
	 * nrBi, nrCartao, nrContrib and nrSegurancaSocial are kept as text, so leading zeros are
	 * preserved.
	 */
	private String nrBi;
	private String nrCadEnsSup;
	private String nrCartao;
	private String nrContrib;
	private String nrExpProf;
	private String nrMedIng;
	private String nrNotaEst;
	private String nrNotaFin;
	private String nrNotaMel;
	private String nrNotaPar;
	private String nrRetSecundario;
	private String nrSegurancaSocial;
	/**
	 * nrTelFer, nrTelefone and nrTelemovel are separate. StudentRecordsExample sets nrTelemovel to
	 * "961000111" before the contacts update and reads it again afterwards.
	 */
	private String nrTelFer;
	private String nrTelefone;
	private String nrTelemovel;
	private String paisInst;
	private String situacao;
	/**
	 * The last field. Like every other, it starts null and changes only when a home or caller sets
	 * it.
	 */
	private String usernameNetPa;

	/**
	 * Every getter returns its field as stored, which is null until a setter or home sets it.
	 */
	public String getAcessoWeb() {
		return acessoWeb;
	}

	/**
	 * Every setter stores its argument as given, with no trimming, validation or null check.
	 */
	public void setAcessoWeb(String acessoWeb) {
		this.acessoWeb = acessoWeb;
	}

	public String getAnoConclProv() {
		return anoConclProv;
	}

	public void setAnoConclProv(String anoConclProv) {
		this.anoConclProv = anoConclProv;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	/**
	 * Takes the student number as text, such as "2024001", which the contacts example sets before
	 * updateContactos.
	 */
	public void setCdAluno(String cdAluno) {
		this.cdAluno = cdAluno;
	}

	public String getCdApoioDef() {
		return cdApoioDef;
	}

	public void setCdApoioDef(String cdApoioDef) {
		this.cdApoioDef = cdApoioDef;
	}

	public String getCdApoioDefForm() {
		return cdApoioDefForm;
	}

	public void setCdApoioDefForm(String cdApoioDefForm) {
		this.cdApoioDefForm = cdApoioDefForm;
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

	public String getCdAutoriz() {
		return cdAutoriz;
	}

	public void setCdAutoriz(String cdAutoriz) {
		this.cdAutoriz = cdAutoriz;
	}

	/**
	 * Returns the Form value only; a caller wanting the raw code reads getCdAutoriz.
	 */
	public String getCdAutorizForm() {
		return cdAutorizForm;
	}

	public void setCdAutorizForm(String cdAutorizForm) {
		this.cdAutorizForm = cdAutorizForm;
	}

	public String getCdBfiscal() {
		return cdBfiscal;
	}

	public void setCdBfiscal(String cdBfiscal) {
		this.cdBfiscal = cdBfiscal;
	}

	public String getCdCivil() {
		return cdCivil;
	}

	public void setCdCivil(String cdCivil) {
		this.cdCivil = cdCivil;
	}

	public String getCdCivilForm() {
		return cdCivilForm;
	}

	public void setCdCivilForm(String cdCivilForm) {
		this.cdCivilForm = cdCivilForm;
	}

	public String getCdCurHabilAnt() {
		return cdCurHabilAnt;
	}

	public void setCdCurHabilAnt(String cdCurHabilAnt) {
		this.cdCurHabilAnt = cdCurHabilAnt;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	/**
	 * The contacts example calls this with "11" before updateContactos, together with setCdAluno.
	 */
	public void setCdCurso(String cdCurso) {
		this.cdCurso = cdCurso;
	}

	public String getCdCursoProv() {
		return cdCursoProv;
	}

	public void setCdCursoProv(String cdCursoProv) {
		this.cdCursoProv = cdCursoProv;
	}

	public String getCdDeslocado() {
		return cdDeslocado;
	}

	public void setCdDeslocado(String cdDeslocado) {
		this.cdDeslocado = cdDeslocado;
	}

	public String getCdDurCurso() {
		return cdDurCurso;
	}

	public void setCdDurCurso(String cdDurCurso) {
		this.cdDurCurso = cdDurCurso;
	}

	public String getCdEnsinoSec() {
		return cdEnsinoSec;
	}

	public void setCdEnsinoSec(String cdEnsinoSec) {
		this.cdEnsinoSec = cdEnsinoSec;
	}

	public String getCdEntidPatr() {
		return cdEntidPatr;
	}

	public void setCdEntidPatr(String cdEntidPatr) {
		this.cdEntidPatr = cdEntidPatr;
	}

	public String getCdEntidPatrForm() {
		return cdEntidPatrForm;
	}

	public void setCdEntidPatrForm(String cdEntidPatrForm) {
		this.cdEntidPatrForm = cdEntidPatrForm;
	}

	public String getCdFreqAbrigoEur() {
		return cdFreqAbrigoEur;
	}

	public void setCdFreqAbrigoEur(String cdFreqAbrigoEur) {
		this.cdFreqAbrigoEur = cdFreqAbrigoEur;
	}

	public String getCdGrupoProfAlu() {
		return cdGrupoProfAlu;
	}

	public void setCdGrupoProfAlu(String cdGrupoProfAlu) {
		this.cdGrupoProfAlu = cdGrupoProfAlu;
	}

	public String getCdGrupoProfMae() {
		return cdGrupoProfMae;
	}

	public void setCdGrupoProfMae(String cdGrupoProfMae) {
		this.cdGrupoProfMae = cdGrupoProfMae;
	}

	public String getCdGrupoProfMaeForm() {
		return cdGrupoProfMaeForm;
	}

	/**
	 * Nothing here checks that this Form value matches cdGrupoProfMae.
	 */
	public void setCdGrupoProfMaeForm(String cdGrupoProfMaeForm) {
		this.cdGrupoProfMaeForm = cdGrupoProfMaeForm;
	}

	public String getCdGrupoProfPai() {
		return cdGrupoProfPai;
	}

	public void setCdGrupoProfPai(String cdGrupoProfPai) {
		this.cdGrupoProfPai = cdGrupoProfPai;
	}

	public String getCdGrupoProfPaiForm() {
		return cdGrupoProfPaiForm;
	}

	public void setCdGrupoProfPaiForm(String cdGrupoProfPaiForm) {
		this.cdGrupoProfPaiForm = cdGrupoProfPaiForm;
	}

	public String getCdHabilitAlu() {
		return cdHabilitAlu;
	}

	public void setCdHabilitAlu(String cdHabilitAlu) {
		this.cdHabilitAlu = cdHabilitAlu;
	}

	public String getCdHabilitAluForm() {
		return cdHabilitAluForm;
	}

	public void setCdHabilitAluForm(String cdHabilitAluForm) {
		this.cdHabilitAluForm = cdHabilitAluForm;
	}

	/**
	 * Returns the Mae code; its Form text comes from getCdHabilitMaeForm.
	 */
	public String getCdHabilitMae() {
		return cdHabilitMae;
	}

	public void setCdHabilitMae(String cdHabilitMae) {
		this.cdHabilitMae = cdHabilitMae;
	}

	public String getCdHabilitMaeForm() {
		return cdHabilitMaeForm;
	}

	public void setCdHabilitMaeForm(String cdHabilitMaeForm) {
		this.cdHabilitMaeForm = cdHabilitMaeForm;
	}

	public String getCdHabilitPai() {
		return cdHabilitPai;
	}

	public void setCdHabilitPai(String cdHabilitPai) {
		this.cdHabilitPai = cdHabilitPai;
	}

	public String getCdHabilitPaiForm() {
		return cdHabilitPaiForm;
	}

	public void setCdHabilitPaiForm(String cdHabilitPaiForm) {
		this.cdHabilitPaiForm = cdHabilitPaiForm;
	}

	public String getCdIngress() {
		return cdIngress;
	}

	public void setCdIngress(String cdIngress) {
		this.cdIngress = cdIngress;
	}

	public String getCdIngressForm() {
		return cdIngressForm;
	}

	public void setCdIngressForm(String cdIngressForm) {
		this.cdIngressForm = cdIngressForm;
	}

	public String getCdInstHabilAnt() {
		return cdInstHabilAnt;
	}

	public void setCdInstHabilAnt(String cdInstHabilAnt) {
		this.cdInstHabilAnt = cdInstHabilAnt;
	}

	public String getCdInstTrans() {
		return cdInstTrans;
	}

	public void setCdInstTrans(String cdInstTrans) {
		this.cdInstTrans = cdInstTrans;
	}

	public String getCdInstituicao() {
		return cdInstituicao;
	}

	/**
	 * Does not change dsInstituicao, which has to be set separately if it is shown.
	 */
	public void setCdInstituicao(String cdInstituicao) {
		this.cdInstituicao = cdInstituicao;
	}

	public String getCdLivro() {
		return cdLivro;
	}

	public void setCdLivro(String cdLivro) {
		this.cdLivro = cdLivro;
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

	public String getCdNatMorada() {
		return cdNatMorada;
	}

	public void setCdNatMorada(String cdNatMorada) {
		this.cdNatMorada = cdNatMorada;
	}

	public String getCdNatMorfer() {
		return cdNatMorfer;
	}

	public void setCdNatMorfer(String cdNatMorfer) {
		this.cdNatMorfer = cdNatMorfer;
	}

	public String getCdNatural() {
		return cdNatural;
	}

	public void setCdNatural(String cdNatural) {
		this.cdNatural = cdNatural;
	}

	/**
	 * StudentRecordsExample prints this as the birthplace.
	 */
	public String getCdNaturalForm() {
		return cdNaturalForm;
	}

	public void setCdNaturalForm(String cdNaturalForm) {
		this.cdNaturalForm = cdNaturalForm;
	}

	public String getCdPaisEnsSec() {
		return cdPaisEnsSec;
	}

	public void setCdPaisEnsSec(String cdPaisEnsSec) {
		this.cdPaisEnsSec = cdPaisEnsSec;
	}

	public String getCdPaisFiscal() {
		return cdPaisFiscal;
	}

	public void setCdPaisFiscal(String cdPaisFiscal) {
		this.cdPaisFiscal = cdPaisFiscal;
	}

	public String getCdPaisMorFer() {
		return cdPaisMorFer;
	}

	public void setCdPaisMorFer(String cdPaisMorFer) {
		this.cdPaisMorFer = cdPaisMorFer;
	}

	public String getCdPaisMorada() {
		return cdPaisMorada;
	}

	public void setCdPaisMorada(String cdPaisMorada) {
		this.cdPaisMorada = cdPaisMorada;
	}

	public String getCdPaisProveni() {
		return cdPaisProveni;
	}

	public void setCdPaisProveni(String cdPaisProveni) {
		this.cdPaisProveni = cdPaisProveni;
	}

	public String getCdPostFr() {
		return cdPostFr;
	}

	/**
	 * Sets only the Fr postal code; cdPostalFrForm, cdSubPosFr and dsMoradaFr keep their values.
	 */
	public void setCdPostFr(String cdPostFr) {
		this.cdPostFr = cdPostFr;
	}

	public String getCdPostal() {
		return cdPostal;
	}

	/**
	 * Does not touch cdPostalForm or cdSubPos, so a postal change must set each of those fields
	 * itself.
	 */
	public void setCdPostal(String cdPostal) {
		this.cdPostal = cdPostal;
	}

	public String getCdPostalForm() {
		return cdPostalForm;
	}

	public void setCdPostalForm(String cdPostalForm) {
		this.cdPostalForm = cdPostalForm;
	}

	public String getCdPostalFrForm() {
		return cdPostalFrForm;
	}

	/**
	 * The companion of cdPostFr, despite the longer name.
	 */
	public void setCdPostalFrForm(String cdPostalFrForm) {
		this.cdPostalFrForm = cdPostalFrForm;
	}

	public String getCdProfisMae() {
		return cdProfisMae;
	}

	public void setCdProfisMae(String cdProfisMae) {
		this.cdProfisMae = cdProfisMae;
	}

	public String getCdProfisMaeForm() {
		return cdProfisMaeForm;
	}

	public void setCdProfisMaeForm(String cdProfisMaeForm) {
		this.cdProfisMaeForm = cdProfisMaeForm;
	}

	public String getCdProfisPai() {
		return cdProfisPai;
	}

	public void setCdProfisPai(String cdProfisPai) {
		this.cdProfisPai = cdProfisPai;
	}

	public String getCdProfisPaiForm() {
		return cdProfisPaiForm;
	}

	public void setCdProfisPaiForm(String cdProfisPaiForm) {
		this.cdProfisPaiForm = cdProfisPaiForm;
	}

	public String getCdProfissao() {
		return cdProfissao;
	}

	public void setCdProfissao(String cdProfissao) {
		this.cdProfissao = cdProfissao;
	}

	public String getCdProfissaoForm() {
		return cdProfissaoForm;
	}

	public void setCdProfissaoForm(String cdProfissaoForm) {
		this.cdProfissaoForm = cdProfissaoForm;
	}

	public String getCdProtegido() {
		return cdProtegido;
	}

	public void setCdProtegido(String cdProtegido) {
		this.cdProtegido = cdProtegido;
	}

	public String getCdProveni() {
		return cdProveni;
	}

	public void setCdProveni(String cdProveni) {
		this.cdProveni = cdProveni;
	}

	public String getCdProveniForm() {
		return cdProveniForm;
	}

	public void setCdProveniForm(String cdProveniForm) {
		this.cdProveniForm = cdProveniForm;
	}

	public String getCdQualita() {
		return cdQualita;
	}

	public void setCdQualita(String cdQualita) {
		this.cdQualita = cdQualita;
	}

	public String getCdQualitaForm() {
		return cdQualitaForm;
	}

	public void setCdQualitaForm(String cdQualitaForm) {
		this.cdQualitaForm = cdQualitaForm;
	}

	public String getCdSexo() {
		return cdSexo;
	}

	public void setCdSexo(String cdSexo) {
		this.cdSexo = cdSexo;
	}

	/**
	 * StudentRecordsExample prints this first in its personal data line.
	 */
	public String getCdSexoForm() {
		return cdSexoForm;
	}

	public void setCdSexoForm(String cdSexoForm) {
		this.cdSexoForm = cdSexoForm;
	}

	public String getCdSitProfAlun() {
		return cdSitProfAlun;
	}

	public void setCdSitProfAlun(String cdSitProfAlun) {
		this.cdSitProfAlun = cdSitProfAlun;
	}

	public String getCdSitProfMae() {
		return cdSitProfMae;
	}

	public void setCdSitProfMae(String cdSitProfMae) {
		this.cdSitProfMae = cdSitProfMae;
	}

	public String getCdSitProfPai() {
		return cdSitProfPai;
	}

	public void setCdSitProfPai(String cdSitProfPai) {
		this.cdSitProfPai = cdSitProfPai;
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

	public String getCdSubPos() {
		return cdSubPos;
	}

	public void setCdSubPos(String cdSubPos) {
		this.cdSubPos = cdSubPos;
	}

	public String getCdSubPosFr() {
		return cdSubPosFr;
	}

	public void setCdSubPosFr(String cdSubPosFr) {
		this.cdSubPosFr = cdSubPosFr;
	}

	public String getCdSuspenso() {
		return cdSuspenso;
	}

	public void setCdSuspenso(String cdSuspenso) {
		this.cdSuspenso = cdSuspenso;
	}

	public String getCdTipoDef() {
		return cdTipoDef;
	}

	public void setCdTipoDef(String cdTipoDef) {
		this.cdTipoDef = cdTipoDef;
	}

	public String getCdTipoDefForm() {
		return cdTipoDefForm;
	}

	public void setCdTipoDefForm(String cdTipoDefForm) {
		this.cdTipoDefForm = cdTipoDefForm;
	}

	public String getCdTipoId() {
		return cdTipoId;
	}

	public void setCdTipoId(String cdTipoId) {
		this.cdTipoId = cdTipoId;
	}

	public String getCdUniDurCurso() {
		return cdUniDurCurso;
	}

	public void setCdUniDurCurso(String cdUniDurCurso) {
		this.cdUniDurCurso = cdUniDurCurso;
	}

	public String getClassificacaoFinal() {
		return classificacaoFinal;
	}

	public void setClassificacaoFinal(String classificacaoFinal) {
		this.classificacaoFinal = classificacaoFinal;
	}

	public String getCursoInst() {
		return cursoInst;
	}

	public void setCursoInst(String cursoInst) {
		this.cursoInst = cursoInst;
	}

	/**
	 * Returns the plain variant only; the Ferias, Ing and Nat values come from their own getters.
	 */
	public String getDescConcelho() {
		return descConcelho;
	}

	public void setDescConcelho(String descConcelho) {
		this.descConcelho = descConcelho;
	}

	public String getDescConcelhoFerias() {
		return descConcelhoFerias;
	}

	public void setDescConcelhoFerias(String descConcelhoFerias) {
		this.descConcelhoFerias = descConcelhoFerias;
	}

	public String getDescConcelhoIng() {
		return descConcelhoIng;
	}

	public void setDescConcelhoIng(String descConcelhoIng) {
		this.descConcelhoIng = descConcelhoIng;
	}

	public String getDescConcelhoNat() {
		return descConcelhoNat;
	}

	public void setDescConcelhoNat(String descConcelhoNat) {
		this.descConcelhoNat = descConcelhoNat;
	}

	public String getDescDistrito() {
		return descDistrito;
	}

	public void setDescDistrito(String descDistrito) {
		this.descDistrito = descDistrito;
	}

	public String getDescDistritoFerias() {
		return descDistritoFerias;
	}

	public void setDescDistritoFerias(String descDistritoFerias) {
		this.descDistritoFerias = descDistritoFerias;
	}

	public String getDescDistritoIng() {
		return descDistritoIng;
	}

	public void setDescDistritoIng(String descDistritoIng) {
		this.descDistritoIng = descDistritoIng;
	}

	/**
	 * Returns the Nat variant only; descDistrito is read through its own getter.
	 */
	public String getDescDistritoNat() {
		return descDistritoNat;
	}

	public void setDescDistritoNat(String descDistritoNat) {
		this.descDistritoNat = descDistritoNat;
	}

	public String getDescFreguesia() {
		return descFreguesia;
	}

	public void setDescFreguesia(String descFreguesia) {
		this.descFreguesia = descFreguesia;
	}

	public String getDescFreguesiaFerias() {
		return descFreguesiaFerias;
	}

	public void setDescFreguesiaFerias(String descFreguesiaFerias) {
		this.descFreguesiaFerias = descFreguesiaFerias;
	}

	public String getDescFreguesiaIng() {
		return descFreguesiaIng;
	}

	public void setDescFreguesiaIng(String descFreguesiaIng) {
		this.descFreguesiaIng = descFreguesiaIng;
	}

	public String getDescFreguesiaNat() {
		return descFreguesiaNat;
	}

	public void setDescFreguesiaNat(String descFreguesiaNat) {
		this.descFreguesiaNat = descFreguesiaNat;
	}

	public String getDigConfCC() {
		return digConfCC;
	}

	public void setDigConfCC(String digConfCC) {
		this.digConfCC = digConfCC;
	}

	public String getDigVerifId() {
		return digVerifId;
	}

	public void setDigVerifId(String digVerifId) {
		this.digVerifId = digVerifId;
	}

	public String getDsCurso() {
		return dsCurso;
	}

	public void setDsCurso(String dsCurso) {
		this.dsCurso = dsCurso;
	}

	/**
	 * StudentRecordsExample prints this from the findContactos result both before and after the
	 * update.
	 */
	public String getDsEmail() {
		return dsEmail;
	}

	public void setDsEmail(String dsEmail) {
		this.dsEmail = dsEmail;
	}

	public String getDsInstTrans() {
		return dsInstTrans;
	}

	public void setDsInstTrans(String dsInstTrans) {
		this.dsInstTrans = dsInstTrans;
	}

	public String getDsInstituicao() {
		return dsInstituicao;
	}

	public void setDsInstituicao(String dsInstituicao) {
		this.dsInstituicao = dsInstituicao;
	}

	public String getDsMorada() {
		return dsMorada;
	}

	/**
	 * StudentRecordsExample sets the new address here, calls updateContactos, then reads dsMorada
	 * from a fresh findContactos result.
	 */
	public void setDsMorada(String dsMorada) {
		this.dsMorada = dsMorada;
	}

	public String getDsMoradaFr() {
		return dsMoradaFr;
	}

	public void setDsMoradaFr(String dsMoradaFr) {
		this.dsMoradaFr = dsMoradaFr;
	}

	public String getDsObserv() {
		return dsObserv;
	}

	public void setDsObserv(String dsObserv) {
		this.dsObserv = dsObserv;
	}

	public String getDsPaisFiscal() {
		return dsPaisFiscal;
	}

	public void setDsPaisFiscal(String dsPaisFiscal) {
		this.dsPaisFiscal = dsPaisFiscal;
	}

	public String getDsPaisProveni() {
		return dsPaisProveni;
	}

	public void setDsPaisProveni(String dsPaisProveni) {
		this.dsPaisProveni = dsPaisProveni;
	}

	public String getDsPassword() {
		return dsPassword;
	}

	public void setDsPassword(String dsPassword) {
		this.dsPassword = dsPassword;
	}

	public String getDtEmissaoBi() {
		return dtEmissaoBi;
	}

	public void setDtEmissaoBi(String dtEmissaoBi) {
		this.dtEmissaoBi = dtEmissaoBi;
	}

	public String getDtIngress() {
		return dtIngress;
	}

	public void setDtIngress(String dtIngress) {
		this.dtIngress = dtIngress;
	}

	public String getDtNascimento() {
		return dtNascimento;
	}

	public void setDtNascimento(String dtNascimento) {
		this.dtNascimento = dtNascimento;
	}

	/**
	 * Returns the date paired with nrNotaEst as text; no link to that value is enforced here.
	 */
	public String getDtNotaEst() {
		return dtNotaEst;
	}

	public void setDtNotaEst(String dtNotaEst) {
		this.dtNotaEst = dtNotaEst;
	}

	public String getDtNotaFin() {
		return dtNotaFin;
	}

	public void setDtNotaFin(String dtNotaFin) {
		this.dtNotaFin = dtNotaFin;
	}

	public String getDtNotaMel() {
		return dtNotaMel;
	}

	public void setDtNotaMel(String dtNotaMel) {
		this.dtNotaMel = dtNotaMel;
	}

	public String getDtNotaPar() {
		return dtNotaPar;
	}

	public void setDtNotaPar(String dtNotaPar) {
		this.dtNotaPar = dtNotaPar;
	}

	public String getDtReIngress() {
		return dtReIngress;
	}

	public void setDtReIngress(String dtReIngress) {
		this.dtReIngress = dtReIngress;
	}

	public String getDtReqDiploma() {
		return dtReqDiploma;
	}

	public void setDtReqDiploma(String dtReqDiploma) {
		this.dtReqDiploma = dtReqDiploma;
	}

	public String getDtValVacinas() {
		return dtValVacinas;
	}

	public void setDtValVacinas(String dtValVacinas) {
		this.dtValVacinas = dtValVacinas;
	}

	public String getDtValidadeBi() {
		return dtValidadeBi;
	}

	public void setDtValidadeBi(String dtValidadeBi) {
		this.dtValidadeBi = dtValidadeBi;
	}

	public String getEmailInst() {
		return emailInst;
	}

	public void setEmailInst(String emailInst) {
		this.emailInst = emailInst;
	}

	public String getEstatoDados() {
		return estatoDados;
	}

	public void setEstatoDados(String estatoDados) {
		this.estatoDados = estatoDados;
	}

	public String getFreguesia1() {
		return freguesia1;
	}

	public void setFreguesia1(String freguesia1) {
		this.freguesia1 = freguesia1;
	}

	public String getFreguesia2() {
		return freguesia2;
	}

	public void setFreguesia2(String freguesia2) {
		this.freguesia2 = freguesia2;
	}

	/**
	 * Returns idAluno, which is 501 in StudentRecordsExample while cdAluno is 2024001.
	 */
	public String getIdAluno() {
		return idAluno;
	}

	public void setIdAluno(String idAluno) {
		this.idAluno = idAluno;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String idIndividuo) {
		this.idIndividuo = idIndividuo;
	}

	public String getIdentificacaoBancaria() {
		return identificacaoBancaria;
	}

	public void setIdentificacaoBancaria(String identificacaoBancaria) {
		this.identificacaoBancaria = identificacaoBancaria;
	}

	public String getMoradaCorreio() {
		return moradaCorreio;
	}

	public void setMoradaCorreio(String moradaCorreio) {
		this.moradaCorreio = moradaCorreio;
	}

	public String getMoradaValida() {
		return moradaValida;
	}

	public void setMoradaValida(String moradaValida) {
		this.moradaValida = moradaValida;
	}

	public String getMoradaValidaFr() {
		return moradaValidaFr;
	}

	public void setMoradaValidaFr(String moradaValidaFr) {
		this.moradaValidaFr = moradaValidaFr;
	}

	/**
	 * Returns the From value of the Fr set; moradaValidaFrom belongs to the main set.
	 */
	public String getMoradaValidaFrFrom() {
		return moradaValidaFrFrom;
	}

	public void setMoradaValidaFrFrom(String moradaValidaFrFrom) {
		this.moradaValidaFrFrom = moradaValidaFrFrom;
	}

	public String getMoradaValidaFrom() {
		return moradaValidaFrom;
	}

	public void setMoradaValidaFrom(String moradaValidaFrom) {
		this.moradaValidaFrom = moradaValidaFrom;
	}

	/**
	 * StudentRecordsExample reads this from each findAlunos result.
	 */
	public String getNmAlunoInt() {
		return nmAlunoInt;
	}

	public void setNmAlunoInt(String nmAlunoInt) {
		this.nmAlunoInt = nmAlunoInt;
	}

	public String getNmMae() {
		return nmMae;
	}

	public void setNmMae(String nmMae) {
		this.nmMae = nmMae;
	}

	public String getNmPai() {
		return nmPai;
	}

	public void setNmPai(String nmPai) {
		this.nmPai = nmPai;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNrBi() {
		return nrBi;
	}

	public void setNrBi(String nrBi) {
		this.nrBi = nrBi;
	}

	public String getNrCadEnsSup() {
		return nrCadEnsSup;
	}

	public void setNrCadEnsSup(String nrCadEnsSup) {
		this.nrCadEnsSup = nrCadEnsSup;
	}

	public String getNrCartao() {
		return nrCartao;
	}

	public void setNrCartao(String nrCartao) {
		this.nrCartao = nrCartao;
	}

	public String getNrContrib() {
		return nrContrib;
	}

	public void setNrContrib(String nrContrib) {
		this.nrContrib = nrContrib;
	}

	public String getNrExpProf() {
		return nrExpProf;
	}

	public void setNrExpProf(String nrExpProf) {
		this.nrExpProf = nrExpProf;
	}

	public String getNrMedIng() {
		return nrMedIng;
	}

	public void setNrMedIng(String nrMedIng) {
		this.nrMedIng = nrMedIng;
	}

	/**
	 * Kept as text, so a decimal separator or an empty value passes through unchanged and callers
	 * must parse it.
	 */
	public String getNrNotaEst() {
		return nrNotaEst;
	}

	public void setNrNotaEst(String nrNotaEst) {
		this.nrNotaEst = nrNotaEst;
	}

	public String getNrNotaFin() {
		return nrNotaFin;
	}

	public void setNrNotaFin(String nrNotaFin) {
		this.nrNotaFin = nrNotaFin;
	}

	public String getNrNotaMel() {
		return nrNotaMel;
	}

	public void setNrNotaMel(String nrNotaMel) {
		this.nrNotaMel = nrNotaMel;
	}

	public String getNrNotaPar() {
		return nrNotaPar;
	}

	public void setNrNotaPar(String nrNotaPar) {
		this.nrNotaPar = nrNotaPar;
	}

	public String getNrRetSecundario() {
		return nrRetSecundario;
	}

	public void setNrRetSecundario(String nrRetSecundario) {
		this.nrRetSecundario = nrRetSecundario;
	}

	public String getNrSegurancaSocial() {
		return nrSegurancaSocial;
	}

	public void setNrSegurancaSocial(String nrSegurancaSocial) {
		this.nrSegurancaSocial = nrSegurancaSocial;
	}

	/**
	 * Returns the Fer phone field, which is separate from nrTelefone and nrTelemovel.
	 */
	public String getNrTelFer() {
		return nrTelFer;
	}

	public void setNrTelFer(String nrTelFer) {
		this.nrTelFer = nrTelFer;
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

	/**
	 * Stores the value as given, such as "961000111". The class has no persistence, so the value
	 * reaches the database only when a home writes this object, as updateContactos does in the
	 * example.
	 */
	public void setNrTelemovel(String nrTelemovel) {
		this.nrTelemovel = nrTelemovel;
	}

	public String getPaisInst() {
		return paisInst;
	}

	public void setPaisInst(String paisInst) {
		this.paisInst = paisInst;
	}

	/**
	 * Returns situacao, not cdSituacao or cdSituacaoForm.
	 */
	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public String getUsernameNetPa() {
		return usernameNetPa;
	}

	/**
	 * The last setter; like all the others, it only assigns its field.
	 */
	public void setUsernameNetPa(String usernameNetPa) {
		this.usernameNetPa = usernameNetPa;
	}
}
