/*
 * Abstract store for grade-review requests. It counts and lists requests by filters, fetches one
 * by number and year or by its full key, inserts and deletes them, and moves those up to a date
 * from one state to another. It also updates one request on a connection the caller passes in. Key
 * argument types differ between methods, so callers convert them call by call.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import model.dao.BaseHome;
import util.sql.OrderByClause;

public abstract class PedidosRevisaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PedidosRevisaoData.class;

	/**
	 * Takes an OrderByClause even though it returns a count, and otherwise mirrors the longer
	 * findAllPedidosRevisao argument list one for one.
	 */
	public abstract Long countPedidosRevisao(Integer nrPedido, Timestamp dataInicio, Timestamp dataFim, Integer curso, Integer disciplina, Integer estado, Date dtNota, Long aluno, String nomeAluno, Boolean notaAlterada, OrderByClause orderBy) throws SQLException;

	public abstract Long countPedidosRevisaoByDocente(Long docente, Integer nrPedido, Timestamp dateInit, Timestamp dateEnd, Integer curso, Integer disciplina, Integer estado) throws SQLException;

	public abstract void deletePedidoRevisao(String lectivo, Long aluno, Integer curso, String duracao, Integer grupoAvaliacao, Integer avaliacao, Long disciplina) throws SQLException;

	public abstract ArrayList<PedidosRevisaoData> findAllPedidosRevisao(Integer nrPedido, Timestamp dataInicio, Timestamp dataFim, Integer curso, Integer disciplina, Integer estado, Date dtNota, Long aluno, String nomeAluno, Boolean notaAlterada, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<PedidosRevisaoData> findAllPedidosRevisao(Integer nrPedido, Timestamp dataInicio, Timestamp dataFim, Integer curso, Integer disciplina, Integer estado, Date dtNota, Long aluno, String nomeAluno, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<PedidosRevisaoData> findAllPedidosRevisaoByDocente(Long docente, Integer nrPedido, Timestamp dateInit, Timestamp dateEnd, Integer curso, Integer disciplina, Integer estado, OrderByClause orderBy) throws SQLException;

	public abstract PedidosRevisaoData findPedidoRevisao(Integer nrPedido, String lectivo) throws SQLException;

	/**
	 * Full-key lookup plus teacher; here the student and subject are Integer, while
	 * deletePedidoRevisao and insertPedidoRevisao use Long, so a Long value above
	 * Integer.MAX_VALUE cannot be passed here.
	 */
	public abstract PedidosRevisaoData findPedidoRevisao(String lectivo, Integer aluno, Integer curso, String duracao, Integer grupoAvaliacao, Integer Avaliacao, Integer Disciplina, Long docente) throws SQLException;

	/**
	 * The final dateAprec is a primitive boolean and cannot be null, unlike every other argument
	 * here.
	 */
	public abstract void insertPedidoRevisao(String lectivo, Long aluno, Integer curso, String duracao, Integer grupoAva, Integer avaliacao, Long disciplina, Float nota, Date dtNota, String justificacao, Integer estado, Integer tipoRevisao, Integer nrConta, Integer itemConta, Integer cdDocente, boolean dateAprec) throws SQLException;

	public abstract void updateExpiredRequests(Integer oldStatus, Integer newStatus, Date toDate) throws SQLException;

	/**
	 * The only method here that receives a Connection, so it can run on the caller's connection
	 * alongside other statements.
	 */
	public abstract void updatePedidoRevisao(Connection conn, Integer nrPedido, String lectivo, Integer estado, Date dtInicioApreciacao, Date dtRevisao, Float notaRevista, String parecer, Long docente) throws SQLException;
}
