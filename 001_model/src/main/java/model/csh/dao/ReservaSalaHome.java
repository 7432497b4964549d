/*
 * Abstract contract to insert, update, delete, find and count sala requests. Each count overload
 * has a find overload with the same filters plus an OrderByClause, so a count and its list can be
 * taken with one set of arguments. The wider overloads split the dates into a request range and an
 * occupation range, and they add cdSala and currentFunc.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import model.dao.BaseHome;

import util.sql.OrderByClause;

public abstract class ReservaSalaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ReservaSalaData.class;

	public abstract Long countAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtInit, java.sql.Timestamp dtFim, Integer cdFunc) throws SQLException;

	public abstract Long countAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtPedidoInit, java.sql.Timestamp dtPedidoFim, java.sql.Timestamp dtOcupacaoInit, java.sql.Timestamp dtOcupacaoFim, Integer cdSala, Integer cdFunc, Integer currentFunc) throws SQLException;

	public abstract void deleteReservaSala(Long nrPedido) throws SQLException;

	public abstract List<ReservaSalaData> findAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtInit, java.sql.Timestamp dtFim, Integer cdFunc, OrderByClause orderBy) throws SQLException;

	public abstract List<ReservaSalaData> findAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtPedidoInit, java.sql.Timestamp dtPedidoFim, java.sql.Timestamp dtOcupacaoInit, java.sql.Timestamp dtOcupacaoFim, Integer cdSala, Integer cdFunc, Integer currentFunc, OrderByClause orderBy) throws SQLException;

	public abstract ReservaSalaData findReservaSala(Long nrPedido) throws SQLException;

	/**
	 * insertReservaSala returns void, so the new nrPedido is not handed back to the caller.
	 */
	public abstract void insertReservaSala(Integer cdFunc, Integer cdSituacao, String observacoes, Long campoRef, java.sql.Timestamp dtOcupacao, Long cdOcupacao, Integer cdSala, Integer duracao) throws SQLException;

	public abstract void updateReservaSala(Long nrPedido, Integer cdSituacao, Integer funcValidou, String resposta) throws SQLException;
}
