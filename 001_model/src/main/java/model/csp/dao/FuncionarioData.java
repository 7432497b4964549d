/*
 * Mutable bean for one staff member, with 85 String fields for personal, identity, contact,
 * career, institution, bank and payroll values. Every field starts null and each setter stores the
 * given reference unchecked, so an instance filled by one query can leave whole groups null.
 * Codes, dates, counts and flags are all Strings, so any parsing or formatting happens outside
 * this class. FuncionarioHome returns this type from several finders and takes it back in
 * updateContactos and updateVencimento.
 */
package model.csp.dao;

/**
 * Funcionário (CSP.T_FUNCIONARIOS) com os dados do indivíduo (SIGES.T_INDIVIDUO): pessoais, contactos, instituição e vencimento.
 */
public class FuncionarioData {

	/**
	 * The staff number is a String here, but FuncionarioHome and CSPFactoryHome look staff up by
	 * an Integer codFunc. Reusing this value there needs Integer.valueOf, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String codFunc;
	/**
	 * A second identifier held apart from codFunc; nothing in this class ties the two together or
	 * keeps them in step.
	 */
	private String idIndividuo;
	private String titulo;
	/**
	 * nome, nomeAcademico, abreviaturaNome and nomeAbr are four separate fields. Setting one never
	 * updates the others, so code that changes a name must set each variant it later reads.
	 */
	private String nome;
	private String nomeAcademico;
	private String abreviaturaNome;
	private String nomeAbr;
	private String email;
	private String digitoVerBI;
	private String deficiente;
	private String nomePai;
	private String nomeMae;
	/**
	 * A date held as a String with no format enforced here, so its layout is whatever the filling
	 * code wrote.
	 */
	private String dtNasc;
	private String sexo;
	/**
	 * estadoCivilCod and estadoCivil are stored apart. Setting one leaves the other as it was, so
	 * they can disagree if only one is updated.
	 */
	private String estadoCivilCod;
	private String estadoCivil;
	/**
	 * bi, its dates and digitoVerBI are plain Strings. The class does not check that dtValidoBI is
	 * later than dtEmissaoBI, or that the digit fits the number.
	 */
	private String bi;
	private String dtEmissaoBI;
	private String dtValidoBI;
	private String numContribuinte;
	private String reparticao;
	/**
	 * The spouse fields are independent of the member's own fields. For example, numContribConj
	 * may hold a value while nomeConjuge stays null.
	 */
	private String nomeConjuge;
	private String conjugeDeficiente;
	private String numContribConj;
	private String arquivoBI;
	private String naturalidade;
	private String proveniencia;
	private String nacionalidade;
	/**
	 * FuncionarioHome.findFuncionarioByUsername and updateFuncionarioUsernamePassword take the
	 * username and password as separate arguments, not from this object, so changing these fields
	 * alone writes nothing.
	 */
	private String usernameNetpa;
	private String password;
	/**
	 * docente and cdDocente, like activo and cdActivo below, are independent Strings; setting one
	 * member of a pair never changes its partner.
	 */
	private String docente;
	/**
	 * FuncionarioHome.findDocenteActivo looks up by an Integer cdDocente, so this String must
	 * parse as an integer to be reused there.
	 */
	private String cdDocente;
	private String activo;
	private String cdActivo;
	/**
	 * First address block: morada1, the codPostal1/codPostalSub1/codPostalDesc1 trio, telefone1
	 * and freguesia1 further down. The second block mirrors it with suffix 2, and the two share no
	 * state. fax and telemovel carry no suffix and belong to neither block.
	 */
	private String morada1;
	private String codPostal1;
	private String codPostalSub1;
	private String codPostalDesc1;
	private String telefone1;
	private String fax;
	private String telemovel;
	/**
	 * Second address block. FuncionarioHome's truncated-address finders return bare Strings and do
	 * not fill this field or morada1.
	 */
	private String morada2;
	private String codPostal2;
	private String codPostalSub2;
	private String codPostalDesc2;
	private String telefone2;
	/**
	 * The freguesia fields are declared apart from their address blocks, so code copying a block
	 * field by field must remember them too.
	 */
	private String freguesia1;
	private String freguesia2;
	/**
	 * Both start dates are Strings; comparing them with compareTo orders by character, which
	 * matches date order only if both use the same fixed layout.
	 */
	private String dtInitFuncPublica;
	private String dtInitCarreira;
	/**
	 * A day count stored as text. Arithmetic needs Integer.parseInt first, which throws on null or
	 * non-numeric values.
	 */
	private String numDiasFerias;
	private String dtProcessFerias;
	/**
	 * Entry data comes as code, description and date, and exit data below as code, date and
	 * description. Each of the six fields is set on its own.
	 */
	private String codIngresso;
	private String dsIngresso;
	private String dtIngresso;
	private String codSaida;
	private String dtSaida;
	private String dsSaida;
	/**
	 * One field only, while UnidadeOrganicaData splits a unit into cdUnidOrg and dsUnidOrg. The
	 * class does not say which of the two this holds.
	 */
	private String unidadeOrganica;
	/**
	 * Likewise a single field, where GrupoFuncionarioData has separate cdGrupo and dsGrupo.
	 */
	private String grupoFunc;
	/**
	 * Only descriptions are kept for career and category. This class has no cdCarreira or
	 * cdCategoria, so joining to CarreiraData or CategoriaData by code needs data from elsewhere.
	 */
	private String dsCarreira;
	/**
	 * A String here, while FuncionarioHome.findFuncionariosByFilters filters by an Integer cdInst,
	 * so it must be converted before reuse as a filter.
	 */
	private String codInstituicao;
	private String dsCategoria;
	private String dsInstituicao;
	/**
	 * cdDepart is a String, but the filter methods in FuncionarioHome take an Integer cdDepart.
	 */
	private String cdDepart;
	private String departamento;
	/**
	 * The bank and branch each have a name and a code held independently, followed by numConta and
	 * nib; none of them is checked against another.
	 */
	private String bancoNome;
	private String bancoCod;
	private String balcaoNome;
	private String balcaoCod;
	private String numConta;
	private String nib;
	/**
	 * The fields from cga through descAposentacao hold payroll values as Strings.
	 * FuncionarioHome.updateVencimento receives the whole object, so it sees exactly what this
	 * instance holds, nulls included.
	 */
	private String cga;
	private String segSocial;
	private String cpme;
	private String montEst;
	private String adse;
	/**
	 * A date String, like the others, with no format or range check.
	 */
	private String dtValidadeAdse;
	private String numCofreProv;
	private String numSeguro;
	private String descIrs;
	private String descSitIrs;
	/**
	 * An amount or flag kept as text, so any sum requires parsing first.
	 */
	private String subsidioRefei;
	private String descAposentacao;
	/**
	 * Kept as a String. If used for sorting, String order compares character by character, so "10"
	 * sorts before "9".
	 */
	private String ordem;

	public String getCodFunc() {
		return codFunc;
	}

	/**
	 * Stores the reference as given with no trimming or numeric check, so " 42" stays " 42" and
	 * later fails Integer.parseInt.
	 */
	public void setCodFunc(String codFunc) {
		this.codFunc = codFunc;
	}

	public String getIdIndividuo() {
		return idIndividuo;
	}

	public void setIdIndividuo(String idIndividuo) {
		this.idIndividuo = idIndividuo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeAcademico() {
		return nomeAcademico;
	}

	public void setNomeAcademico(String nomeAcademico) {
		this.nomeAcademico = nomeAcademico;
	}

	public String getAbreviaturaNome() {
		return abreviaturaNome;
	}

	public void setAbreviaturaNome(String abreviaturaNome) {
		this.abreviaturaNome = abreviaturaNome;
	}

	public String getNomeAbr() {
		return nomeAbr;
	}

	public void setNomeAbr(String nomeAbr) {
		this.nomeAbr = nomeAbr;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDigitoVerBI() {
		return digitoVerBI;
	}

	public void setDigitoVerBI(String digitoVerBI) {
		this.digitoVerBI = digitoVerBI;
	}

	public String getDeficiente() {
		return deficiente;
	}

	public void setDeficiente(String deficiente) {
		this.deficiente = deficiente;
	}

	public String getNomePai() {
		return nomePai;
	}

	public void setNomePai(String nomePai) {
		this.nomePai = nomePai;
	}

	public String getNomeMae() {
		return nomeMae;
	}

	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}

	public String getDtNasc() {
		return dtNasc;
	}

	public void setDtNasc(String dtNasc) {
		this.dtNasc = dtNasc;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getEstadoCivilCod() {
		return estadoCivilCod;
	}

	public void setEstadoCivilCod(String estadoCivilCod) {
		this.estadoCivilCod = estadoCivilCod;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public String getBi() {
		return bi;
	}

	public void setBi(String bi) {
		this.bi = bi;
	}

	public String getDtEmissaoBI() {
		return dtEmissaoBI;
	}

	public void setDtEmissaoBI(String dtEmissaoBI) {
		this.dtEmissaoBI = dtEmissaoBI;
	}

	public String getDtValidoBI() {
		return dtValidoBI;
	}

	public void setDtValidoBI(String dtValidoBI) {
		this.dtValidoBI = dtValidoBI;
	}

	public String getNumContribuinte() {
		return numContribuinte;
	}

	public void setNumContribuinte(String numContribuinte) {
		this.numContribuinte = numContribuinte;
	}

	public String getReparticao() {
		return reparticao;
	}

	public void setReparticao(String reparticao) {
		this.reparticao = reparticao;
	}

	public String getNomeConjuge() {
		return nomeConjuge;
	}

	public void setNomeConjuge(String nomeConjuge) {
		this.nomeConjuge = nomeConjuge;
	}

	public String getConjugeDeficiente() {
		return conjugeDeficiente;
	}

	public void setConjugeDeficiente(String conjugeDeficiente) {
		this.conjugeDeficiente = conjugeDeficiente;
	}

	public String getNumContribConj() {
		return numContribConj;
	}

	public void setNumContribConj(String numContribConj) {
		this.numContribConj = numContribConj;
	}

	public String getArquivoBI() {
		return arquivoBI;
	}

	public void setArquivoBI(String arquivoBI) {
		this.arquivoBI = arquivoBI;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	public String getProveniencia() {
		return proveniencia;
	}

	public void setProveniencia(String proveniencia) {
		this.proveniencia = proveniencia;
	}

	public String getNacionalidade() {
		return nacionalidade;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	public String getUsernameNetpa() {
		return usernameNetpa;
	}

	public void setUsernameNetpa(String usernameNetpa) {
		this.usernameNetpa = usernameNetpa;
	}

	/**
	 * Returns the stored reference unchanged, or null if the field was never set.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDocente() {
		return docente;
	}

	public void setDocente(String docente) {
		this.docente = docente;
	}

	public String getCdDocente() {
		return cdDocente;
	}

	public void setCdDocente(String cdDocente) {
		this.cdDocente = cdDocente;
	}

	public String getActivo() {
		return activo;
	}

	public void setActivo(String activo) {
		this.activo = activo;
	}

	public String getCdActivo() {
		return cdActivo;
	}

	public void setCdActivo(String cdActivo) {
		this.cdActivo = cdActivo;
	}

	public String getMorada1() {
		return morada1;
	}

	public void setMorada1(String morada1) {
		this.morada1 = morada1;
	}

	public String getCodPostal1() {
		return codPostal1;
	}

	public void setCodPostal1(String codPostal1) {
		this.codPostal1 = codPostal1;
	}

	public String getCodPostalSub1() {
		return codPostalSub1;
	}

	public void setCodPostalSub1(String codPostalSub1) {
		this.codPostalSub1 = codPostalSub1;
	}

	public String getCodPostalDesc1() {
		return codPostalDesc1;
	}

	public void setCodPostalDesc1(String codPostalDesc1) {
		this.codPostalDesc1 = codPostalDesc1;
	}

	public String getTelefone1() {
		return telefone1;
	}

	public void setTelefone1(String telefone1) {
		this.telefone1 = telefone1;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getTelemovel() {
		return telemovel;
	}

	public void setTelemovel(String telemovel) {
		this.telemovel = telemovel;
	}

	public String getMorada2() {
		return morada2;
	}

	public void setMorada2(String morada2) {
		this.morada2 = morada2;
	}

	public String getCodPostal2() {
		return codPostal2;
	}

	public void setCodPostal2(String codPostal2) {
		this.codPostal2 = codPostal2;
	}

	public String getCodPostalSub2() {
		return codPostalSub2;
	}

	public void setCodPostalSub2(String codPostalSub2) {
		this.codPostalSub2 = codPostalSub2;
	}

	public String getCodPostalDesc2() {
		return codPostalDesc2;
	}

	public void setCodPostalDesc2(String codPostalDesc2) {
		this.codPostalDesc2 = codPostalDesc2;
	}

	public String getTelefone2() {
		return telefone2;
	}

	public void setTelefone2(String telefone2) {
		this.telefone2 = telefone2;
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

	public String getDtInitFuncPublica() {
		return dtInitFuncPublica;
	}

	public void setDtInitFuncPublica(String dtInitFuncPublica) {
		this.dtInitFuncPublica = dtInitFuncPublica;
	}

	public String getDtInitCarreira() {
		return dtInitCarreira;
	}

	public void setDtInitCarreira(String dtInitCarreira) {
		this.dtInitCarreira = dtInitCarreira;
	}

	public String getNumDiasFerias() {
		return numDiasFerias;
	}

	public void setNumDiasFerias(String numDiasFerias) {
		this.numDiasFerias = numDiasFerias;
	}

	public String getDtProcessFerias() {
		return dtProcessFerias;
	}

	public void setDtProcessFerias(String dtProcessFerias) {
		this.dtProcessFerias = dtProcessFerias;
	}

	public String getCodIngresso() {
		return codIngresso;
	}

	public void setCodIngresso(String codIngresso) {
		this.codIngresso = codIngresso;
	}

	public String getDsIngresso() {
		return dsIngresso;
	}

	public void setDsIngresso(String dsIngresso) {
		this.dsIngresso = dsIngresso;
	}

	public String getDtIngresso() {
		return dtIngresso;
	}

	public void setDtIngresso(String dtIngresso) {
		this.dtIngresso = dtIngresso;
	}

	public String getCodSaida() {
		return codSaida;
	}

	public void setCodSaida(String codSaida) {
		this.codSaida = codSaida;
	}

	public String getDtSaida() {
		return dtSaida;
	}

	public void setDtSaida(String dtSaida) {
		this.dtSaida = dtSaida;
	}

	public String getDsSaida() {
		return dsSaida;
	}

	public void setDsSaida(String dsSaida) {
		this.dsSaida = dsSaida;
	}

	public String getUnidadeOrganica() {
		return unidadeOrganica;
	}

	public void setUnidadeOrganica(String unidadeOrganica) {
		this.unidadeOrganica = unidadeOrganica;
	}

	public String getGrupoFunc() {
		return grupoFunc;
	}

	public void setGrupoFunc(String grupoFunc) {
		this.grupoFunc = grupoFunc;
	}

	public String getDsCarreira() {
		return dsCarreira;
	}

	public void setDsCarreira(String dsCarreira) {
		this.dsCarreira = dsCarreira;
	}

	public String getCodInstituicao() {
		return codInstituicao;
	}

	public void setCodInstituicao(String codInstituicao) {
		this.codInstituicao = codInstituicao;
	}

	public String getDsCategoria() {
		return dsCategoria;
	}

	public void setDsCategoria(String dsCategoria) {
		this.dsCategoria = dsCategoria;
	}

	public String getDsInstituicao() {
		return dsInstituicao;
	}

	public void setDsInstituicao(String dsInstituicao) {
		this.dsInstituicao = dsInstituicao;
	}

	public String getCdDepart() {
		return cdDepart;
	}

	public void setCdDepart(String cdDepart) {
		this.cdDepart = cdDepart;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public String getBancoNome() {
		return bancoNome;
	}

	public void setBancoNome(String bancoNome) {
		this.bancoNome = bancoNome;
	}

	public String getBancoCod() {
		return bancoCod;
	}

	public void setBancoCod(String bancoCod) {
		this.bancoCod = bancoCod;
	}

	public String getBalcaoNome() {
		return balcaoNome;
	}

	public void setBalcaoNome(String balcaoNome) {
		this.balcaoNome = balcaoNome;
	}

	public String getBalcaoCod() {
		return balcaoCod;
	}

	public void setBalcaoCod(String balcaoCod) {
		this.balcaoCod = balcaoCod;
	}

	public String getNumConta() {
		return numConta;
	}

	public void setNumConta(String numConta) {
		this.numConta = numConta;
	}

	public String getNib() {
		return nib;
	}

	public void setNib(String nib) {
		this.nib = nib;
	}

	public String getCga() {
		return cga;
	}

	public void setCga(String cga) {
		this.cga = cga;
	}

	public String getSegSocial() {
		return segSocial;
	}

	public void setSegSocial(String segSocial) {
		this.segSocial = segSocial;
	}

	public String getCpme() {
		return cpme;
	}

	public void setCpme(String cpme) {
		this.cpme = cpme;
	}

	public String getMontEst() {
		return montEst;
	}

	public void setMontEst(String montEst) {
		this.montEst = montEst;
	}

	public String getAdse() {
		return adse;
	}

	public void setAdse(String adse) {
		this.adse = adse;
	}

	public String getDtValidadeAdse() {
		return dtValidadeAdse;
	}

	public void setDtValidadeAdse(String dtValidadeAdse) {
		this.dtValidadeAdse = dtValidadeAdse;
	}

	public String getNumCofreProv() {
		return numCofreProv;
	}

	public void setNumCofreProv(String numCofreProv) {
		this.numCofreProv = numCofreProv;
	}

	public String getNumSeguro() {
		return numSeguro;
	}

	public void setNumSeguro(String numSeguro) {
		this.numSeguro = numSeguro;
	}

	public String getDescIrs() {
		return descIrs;
	}

	public void setDescIrs(String descIrs) {
		this.descIrs = descIrs;
	}

	public String getDescSitIrs() {
		return descSitIrs;
	}

	public void setDescSitIrs(String descSitIrs) {
		this.descSitIrs = descSitIrs;
	}

	public String getSubsidioRefei() {
		return subsidioRefei;
	}

	public void setSubsidioRefei(String subsidioRefei) {
		this.subsidioRefei = subsidioRefei;
	}

	public String getDescAposentacao() {
		return descAposentacao;
	}

	public void setDescAposentacao(String descAposentacao) {
		this.descAposentacao = descAposentacao;
	}

	public String getOrdem() {
		return ordem;
	}

	/**
	 * Like every setter here, it overwrites the previous value with no notification, so other
	 * fields never react to the change.
	 */
	public void setOrdem(String ordem) {
		this.ordem = ordem;
	}
}
