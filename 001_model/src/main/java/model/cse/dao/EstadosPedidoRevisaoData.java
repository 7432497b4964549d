/*
 * Holds a state code and description as Strings next to two int codes, so comparing them needs a
 * conversion; for example, String.valueOf(REJEITADO) gives "2".
 */
package model.cse.dao;

public class EstadosPedidoRevisaoData {

	/** Pedido ainda em avaliação. */
	public static final int EM_AVALIACAO = 1;

	/** Pedido rejeitado. */
	public static final int REJEITADO = 2;

	private String cdEstado;
	private String dsEstado;

	public String getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(String cdEstado) {
		this.cdEstado = cdEstado;
	}

	public String getDsEstado() {
		return dsEstado;
	}

	public void setDsEstado(String dsEstado) {
		this.dsEstado = dsEstado;
	}
}
