/*
 * Carries one student's row of a grade sheet and holds every value, the grade and its date
 * included, as a String. When it is filled by BaseHome.curRowData, each column label is matched
 * case-insensitively to a setter, so a label NUMNOTA lands in setNumNota, and a label with no
 * setter is dropped.
 */
package model.lnd;

/**
 * Um aluno numa pauta de avaliação: a sua nota, data da nota, época e estado, e as descrições lidas para a pauta.
 */
public class AlunoPautasData {

	/**
	 * codPauta through codAluno mirror the key arguments that AlunoPautaHome.findAlunoByID and
	 * updateAvaliacao take, so a loaded row's values can be handed back to them unchanged.
	 */
	private String codPauta;

	private String codDiscip;

	private String descDiscip;

	private String codLectivo;

	private String codAvalia;

	private String codDuracao;

	private String codGruAva;

	private String descGruAva;

	private String codCurso;

	private String codAluno;

	private String nia;

	private String turma;

	private String melhoria;

	private String descTipoAlu;

	private String nmAlunoInt;

	/**
	 * codStaEpo and codStatus are the two status values that updateAvaliacao writes with the
	 * grade, each kept beside its own description field.
	 */
	private String codStaEpo;

	private String descStaEpo;

	private String codStatus;

	private String descStatus;

	/**
	 * Read through BaseHome, a numeric column arrives via BigDecimal.toPlainString, so 12.50 stays
	 * "12.50" with its scale and never turns into exponent notation.
	 */
	private String numNota;

	/**
	 * Read through BaseHome, a date column becomes dd-MM-yyyy when its time is midnight and
	 * dd-MM-yyyy HH:mm:ss otherwise, so a time of 9:30 gives the longer form.
	 */
	private String dtNota;

	private String codImportarAluno;

	public String getCodPauta() {
		return codPauta;
	}

	public void setCodPauta(String codPauta) {
		this.codPauta = codPauta;
	}

	public String getCodDiscip() {
		return codDiscip;
	}

	public void setCodDiscip(String codDiscip) {
		this.codDiscip = codDiscip;
	}

	public String getDescDiscip() {
		return descDiscip;
	}

	public void setDescDiscip(String descDiscip) {
		this.descDiscip = descDiscip;
	}

	public String getCodLectivo() {
		return codLectivo;
	}

	public void setCodLectivo(String codLectivo) {
		this.codLectivo = codLectivo;
	}

	public String getCodAvalia() {
		return codAvalia;
	}

	public void setCodAvalia(String codAvalia) {
		this.codAvalia = codAvalia;
	}

	public String getCodDuracao() {
		return codDuracao;
	}

	public void setCodDuracao(String codDuracao) {
		this.codDuracao = codDuracao;
	}

	public String getCodGruAva() {
		return codGruAva;
	}

	public void setCodGruAva(String codGruAva) {
		this.codGruAva = codGruAva;
	}

	public String getDescGruAva() {
		return descGruAva;
	}

	public void setDescGruAva(String descGruAva) {
		this.descGruAva = descGruAva;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getNia() {
		return nia;
	}

	public void setNia(String nia) {
		this.nia = nia;
	}

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public String getMelhoria() {
		return melhoria;
	}

	public void setMelhoria(String melhoria) {
		this.melhoria = melhoria;
	}

	public String getDescTipoAlu() {
		return descTipoAlu;
	}

	public void setDescTipoAlu(String descTipoAlu) {
		this.descTipoAlu = descTipoAlu;
	}

	public String getNmAlunoInt() {
		return nmAlunoInt;
	}

	public void setNmAlunoInt(String nmAlunoInt) {
		this.nmAlunoInt = nmAlunoInt;
	}

	public String getCodStaEpo() {
		return codStaEpo;
	}

	public void setCodStaEpo(String codStaEpo) {
		this.codStaEpo = codStaEpo;
	}

	public String getDescStaEpo() {
		return descStaEpo;
	}

	public void setDescStaEpo(String descStaEpo) {
		this.descStaEpo = descStaEpo;
	}

	public String getCodStatus() {
		return codStatus;
	}

	public void setCodStatus(String codStatus) {
		this.codStatus = codStatus;
	}

	public String getDescStatus() {
		return descStatus;
	}

	public void setDescStatus(String descStatus) {
		this.descStatus = descStatus;
	}

	public String getNumNota() {
		return numNota;
	}

	public void setNumNota(String numNota) {
		this.numNota = numNota;
	}

	public String getDtNota() {
		return dtNota;
	}

	public void setDtNota(String dtNota) {
		this.dtNota = dtNota;
	}

	public String getCodImportarAluno() {
		return codImportarAluno;
	}

	public void setCodImportarAluno(String codImportarAluno) {
		this.codImportarAluno = codImportarAluno;
	}

}
