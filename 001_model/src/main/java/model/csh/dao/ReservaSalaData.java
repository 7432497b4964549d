/*
 * Mutable bean for one sala request, keyed by nrPedido and read or written through
 * ReservaSalaHome. It records two Integer codes, cdFuncRegt and cdFuncVald, and a cdEstado of the
 * same type as in EstadoReservaData. It also holds the occupation it targets through
 * campoReferencia, dtOcupacao and nrOcupacao.
 */
package model.csh.dao;

import java.sql.Timestamp;

/**
 * Um pedido de reserva de sala.
 */
public class ReservaSalaData {

	private Long nrPedido;

	/**
	 * Both dates are Timestamps here, whereas OcupacoesData keeps its dtOcupacao as a String, so
	 * moving a value between the two beans needs conversion.
	 */
	private Timestamp dtPedido;

	private Integer cdFuncRegt;

	private Integer cdEstado;

	private String observacoes;

	/**
	 * insertReservaSala takes no argument for cdFuncVald or dsResposta; they correspond to the
	 * funcValidou and resposta arguments of updateReservaSala.
	 */
	private Integer cdFuncVald;

	private String dsResposta;

	private Long campoReferencia;

	private Timestamp dtOcupacao;

	private Long nrOcupacao;

	private Integer cdSala;

	private Integer duracao;

	public Long getNrPedido() {
		return nrPedido;
	}

	public void setNrPedido(Long nrPedido) {
		this.nrPedido = nrPedido;
	}

	public Timestamp getDtPedido() {
		return dtPedido;
	}

	public void setDtPedido(Timestamp dtPedido) {
		this.dtPedido = dtPedido;
	}

	public Integer getCdFuncRegt() {
		return cdFuncRegt;
	}

	public void setCdFuncRegt(Integer cdFuncRegt) {
		this.cdFuncRegt = cdFuncRegt;
	}

	public Integer getCdEstado() {
		return cdEstado;
	}

	public void setCdEstado(Integer cdEstado) {
		this.cdEstado = cdEstado;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public Integer getCdFuncVald() {
		return cdFuncVald;
	}

	public void setCdFuncVald(Integer cdFuncVald) {
		this.cdFuncVald = cdFuncVald;
	}

	public String getDsResposta() {
		return dsResposta;
	}

	public void setDsResposta(String dsResposta) {
		this.dsResposta = dsResposta;
	}

	public Long getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(Long campoReferencia) {
		this.campoReferencia = campoReferencia;
	}

	public Timestamp getDtOcupacao() {
		return dtOcupacao;
	}

	public void setDtOcupacao(Timestamp dtOcupacao) {
		this.dtOcupacao = dtOcupacao;
	}

	public Long getNrOcupacao() {
		return nrOcupacao;
	}

	public void setNrOcupacao(Long nrOcupacao) {
		this.nrOcupacao = nrOcupacao;
	}

	public Integer getCdSala() {
		return cdSala;
	}

	public void setCdSala(Integer cdSala) {
		this.cdSala = cdSala;
	}

	public Integer getDuracao() {
		return duracao;
	}

	public void setDuracao(Integer duracao) {
		this.duracao = duracao;
	}
}
