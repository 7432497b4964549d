/*
 * Mutable holder of online enrolment settings: two strings and nine independent boolean flags,
 * each with a plain getter and setter and no checks between them. The class only stores values,
 * and whatever reads them decides what each flag triggers.
 */
package tasks.sianet.data;

/**
 * Configurações da matrícula online para a sessão: o ano lectivo e período, e o que a finalização faz (tornar as
 * inscrições definitivas com validação, rejeitar as inscrições com erros, calcular propinas sem validação, copiar o
 * histórico, gerar conta corrente, propinas, referências MB e facturas).
 */
public class SessionConfigurations {

	/**
	 * Stored exactly as set, with no format check; it is null until setAnoLectivo is called, and
	 * the same holds for periodo.
	 */
	private String anoLectivo;
	private String periodo;
	/**
	 * Every flag starts false, the Java default, so a new instance has all finalization options
	 * off until a setter turns them on.
	 */
	private boolean tornarDefinitivas;
	private boolean rejeitarInscricoes;
	/**
	 * Nothing here ties this flag to tornarDefinitivas; both may be true or false at once.
	 */
	private boolean calculaPropinasSemValidacao;
	private boolean copiarHistorico;
	private boolean gerarCC;
	private boolean gerarPropinas;
	private boolean atribuirRefMB;
	private boolean gerarFactura;
	/**
	 * Set and read separately from gerarFactura, so turning one on leaves the other unchanged.
	 */
	private boolean gerarFacturaPrest;

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public boolean isTornarDefinitivas() {
		return tornarDefinitivas;
	}

	public void setTornarDefinitivas(boolean tornarDefinitivas) {
		this.tornarDefinitivas = tornarDefinitivas;
	}

	public boolean isRejeitarInscricoes() {
		return rejeitarInscricoes;
	}

	public void setRejeitarInscricoes(boolean rejeitarInscricoes) {
		this.rejeitarInscricoes = rejeitarInscricoes;
	}

	public boolean isCalculaPropinasSemValidacao() {
		return calculaPropinasSemValidacao;
	}

	public void setCalculaPropinasSemValidacao(boolean calculaPropinasSemValidacao) {
		this.calculaPropinasSemValidacao = calculaPropinasSemValidacao;
	}

	public boolean isCopiarHistorico() {
		return copiarHistorico;
	}

	public void setCopiarHistorico(boolean copiarHistorico) {
		this.copiarHistorico = copiarHistorico;
	}

	public boolean isGerarCC() {
		return gerarCC;
	}

	public void setGerarCC(boolean gerarCC) {
		this.gerarCC = gerarCC;
	}

	public boolean isGerarPropinas() {
		return gerarPropinas;
	}

	public void setGerarPropinas(boolean gerarPropinas) {
		this.gerarPropinas = gerarPropinas;
	}

	public boolean isAtribuirRefMB() {
		return atribuirRefMB;
	}

	public void setAtribuirRefMB(boolean atribuirRefMB) {
		this.atribuirRefMB = atribuirRefMB;
	}

	public boolean isGerarFactura() {
		return gerarFactura;
	}

	public void setGerarFactura(boolean gerarFactura) {
		this.gerarFactura = gerarFactura;
	}

	public boolean isGerarFacturaPrest() {
		return gerarFacturaPrest;
	}

	public void setGerarFacturaPrest(boolean gerarFacturaPrest) {
		this.gerarFacturaPrest = gerarFacturaPrest;
	}
}
