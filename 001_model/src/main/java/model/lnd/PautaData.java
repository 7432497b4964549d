/*
 * Describes one grade sheet as a flat set of String fields, most codes paired with a description
 * field. It has no logic. When it is filled by BaseHome.curRowData, each column is matched by
 * label to a setter, case-insensitively, and converted to String: dates become dd-MM-yyyy or
 * dd-MM-yyyy HH:mm:ss, and numbers go through toString or BigDecimal.toPlainString.
 */
package model.lnd;

/**
 * Uma pauta de avaliação (LND.T_PAUTAS): disciplina, turma, curso, época, docente e estado do lançamento.
 */
public class PautaData {

	/**
	 * codPauta is the same key that AlunoPautaHome's lookups and updates take as a String, so a
	 * sheet's value can be passed straight to them.
	 */
	private String codPauta;

	private String codDiscip;

	private String descDiscip;

	private String codLectivo;

	private String codDuracao;

	private String codTurma;

	/**
	 * Two separate courses are held, the turma's and the sheet's, each with its own description,
	 * and nothing here requires them to match.
	 */
	private String codCursoTurma;

	private String descCursoTurma;

	private String codCursoPauta;

	private String descCursoPauta;

	private String codGruAva;

	private String descGruAva;

	private String codAvalia;

	/**
	 * Like the other date fields this is formatted text, and dd-MM-yyyy puts the day first, so
	 * comparing these strings does not follow calendar order: 02-01 of a later year sorts before
	 * 15-12 of an earlier one.
	 */
	private String dtAvalia;

	private String codInsGruAva;

	private String descInsGruAva;

	private String codLocalExame;

	private String descLocalExame;

	private String codDocente;

	private String nmDocente;

	/**
	 * codMostraMelhorias and cdMelhoria are separate fields with different prefixes; BaseHome
	 * matches labels to setter names, so each must be used exactly as spelled when naming columns.
	 */
	private String codMostraMelhorias;

	private String cdMelhoria;

	/**
	 * codPautaLancada is a String flag, so BaseHome's boolean conversion never applies and callers
	 * compare its text.
	 */
	private String codPautaLancada;

	/**
	 * dtImportacao, dtExpiracao, dtDisponivel and datLancNotas are all plain text, and this class
	 * does not check that they are in any order relative to each other.
	 */
	private String dtImportacao;

	private String dtExpiracao;

	private String dtDisponivel;

	private String datLancNotas;

	/**
	 * codigoSegPautaFmt and codigoSegPauta are independent fields, and setting one does not update
	 * the other.
	 */
	private String codigoSegPautaFmt;

	private String codigoSegPauta;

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

	public String getCodDuracao() {
		return codDuracao;
	}

	public void setCodDuracao(String codDuracao) {
		this.codDuracao = codDuracao;
	}

	public String getCodTurma() {
		return codTurma;
	}

	public void setCodTurma(String codTurma) {
		this.codTurma = codTurma;
	}

	public String getCodCursoTurma() {
		return codCursoTurma;
	}

	public void setCodCursoTurma(String codCursoTurma) {
		this.codCursoTurma = codCursoTurma;
	}

	public String getDescCursoTurma() {
		return descCursoTurma;
	}

	public void setDescCursoTurma(String descCursoTurma) {
		this.descCursoTurma = descCursoTurma;
	}

	public String getCodCursoPauta() {
		return codCursoPauta;
	}

	public void setCodCursoPauta(String codCursoPauta) {
		this.codCursoPauta = codCursoPauta;
	}

	public String getDescCursoPauta() {
		return descCursoPauta;
	}

	public void setDescCursoPauta(String descCursoPauta) {
		this.descCursoPauta = descCursoPauta;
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

	public String getCodAvalia() {
		return codAvalia;
	}

	public void setCodAvalia(String codAvalia) {
		this.codAvalia = codAvalia;
	}

	public String getDtAvalia() {
		return dtAvalia;
	}

	public void setDtAvalia(String dtAvalia) {
		this.dtAvalia = dtAvalia;
	}

	public String getCodInsGruAva() {
		return codInsGruAva;
	}

	public void setCodInsGruAva(String codInsGruAva) {
		this.codInsGruAva = codInsGruAva;
	}

	public String getDescInsGruAva() {
		return descInsGruAva;
	}

	public void setDescInsGruAva(String descInsGruAva) {
		this.descInsGruAva = descInsGruAva;
	}

	public String getCodLocalExame() {
		return codLocalExame;
	}

	public void setCodLocalExame(String codLocalExame) {
		this.codLocalExame = codLocalExame;
	}

	public String getDescLocalExame() {
		return descLocalExame;
	}

	public void setDescLocalExame(String descLocalExame) {
		this.descLocalExame = descLocalExame;
	}

	public String getCodDocente() {
		return codDocente;
	}

	public void setCodDocente(String codDocente) {
		this.codDocente = codDocente;
	}

	public String getNmDocente() {
		return nmDocente;
	}

	public void setNmDocente(String nmDocente) {
		this.nmDocente = nmDocente;
	}

	public String getCodMostraMelhorias() {
		return codMostraMelhorias;
	}

	public void setCodMostraMelhorias(String codMostraMelhorias) {
		this.codMostraMelhorias = codMostraMelhorias;
	}

	public String getCdMelhoria() {
		return cdMelhoria;
	}

	public void setCdMelhoria(String cdMelhoria) {
		this.cdMelhoria = cdMelhoria;
	}

	public String getCodPautaLancada() {
		return codPautaLancada;
	}

	public void setCodPautaLancada(String codPautaLancada) {
		this.codPautaLancada = codPautaLancada;
	}

	public String getDtImportacao() {
		return dtImportacao;
	}

	public void setDtImportacao(String dtImportacao) {
		this.dtImportacao = dtImportacao;
	}

	public String getDtExpiracao() {
		return dtExpiracao;
	}

	public void setDtExpiracao(String dtExpiracao) {
		this.dtExpiracao = dtExpiracao;
	}

	public String getDtDisponivel() {
		return dtDisponivel;
	}

	public void setDtDisponivel(String dtDisponivel) {
		this.dtDisponivel = dtDisponivel;
	}

	public String getDatLancNotas() {
		return datLancNotas;
	}

	public void setDatLancNotas(String datLancNotas) {
		this.datLancNotas = datLancNotas;
	}

	public String getCodigoSegPautaFmt() {
		return codigoSegPautaFmt;
	}

	public void setCodigoSegPautaFmt(String codigoSegPautaFmt) {
		this.codigoSegPautaFmt = codigoSegPautaFmt;
	}

	public String getCodigoSegPauta() {
		return codigoSegPauta;
	}

	public void setCodigoSegPauta(String codigoSegPauta) {
		this.codigoSegPauta = codigoSegPauta;
	}

}
