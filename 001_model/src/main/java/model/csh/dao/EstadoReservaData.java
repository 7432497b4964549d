/*
 * Mutable bean of a code and description pair; its Integer cdEstado has the same type as the
 * cdEstado held by ReservaSalaData.
 */
package model.csh.dao;

/**
 * Um estado de reserva de sala.
 */
public class EstadoReservaData {

	private Integer cdEstado;

	private String dsEstado;

	public Integer getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(Integer cdEstado) {
		this.cdEstado = cdEstado;
	}

	public String getDsEstado() {
		return dsEstado;
	}

	public void setDsEstado(String dsEstado) {
		this.dsEstado = dsEstado;
	}
}
