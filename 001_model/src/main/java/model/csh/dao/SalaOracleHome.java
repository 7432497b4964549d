/*
 * Looks up rooms (csh.t_tbsala) in an Oracle database. Each method opens its own connection from
 * SigesNetDataUtil and builds SQL by joining the base select or count to one of the where
 * fragments. It then binds parameters in placeholder order and maps the rows through the inherited
 * curRowData or curListRowsData. The single instance is built in a static initializer, holds only
 * constant query text and is shared through getHome. Availability searches leave the actual rule
 * to functions in csh.p_manu_csh, and the aulasSobrepostas flag picks between two clauses with
 * different placeholder counts, so the binding branch must follow the clause branch.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import model.SigesNetDataUtil;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class SalaOracleHome extends SalaHome {

	/**
	 * Singleton
	 */
	private static SalaOracleHome instance = null;

	/**
	 * Count form of the base query; the where fragments below can follow either this or
	 * Q_BASE_SELECT because both alias the room table as s.
	 */
	private final String Q_BASE_COUNT = "select count(*) from csh.t_tbsala s";
	/**
	 * The aliases are the column names handed to the row mapping; the building description comes
	 * from a database function called per row, not from a join.
	 */
	private final String Q_BASE_SELECT = "select " + "csp.p_manu_csp.DEVOLVE_DS_TBEDIFICIO(s.cd_edificio)"
			+ " DsEdificio," + " s.cd_edificio CdEdificio, " + " s.cd_sala CdSala, " + " s.ds_sala DsSala, "
			+ " s.nr_lotacao NrLotacao," + " s.cd_activa CdActiva, s.cd_categoria CdCategoria, s.ds_abreviatura DsAbreviatura, s.tipo_sala TipoSala, s.nr_area NrArea"
			+ " from csh.t_tbsala s";

	/**
	 * Adds csh.t_detalhe_ocupacao to the from list and joins it on cd_sala; its three placeholders
	 * are bound as reference, occupation timestamp and occupation number, in that order.
	 */
	private final String Q_WHERE_SALA_OCUPADA = Q_BASE_SELECT + " , csh.t_detalhe_ocupacao do "
			+ " where do.campo_referencia = ? " + " and do.dt_ocupacao = ? " + " and do.nr_ocupacao = ? "
			+ " and s.cd_sala = do.cd_sala ";

	private final String WHERE_CD_SALA = " where s.cd_sala=? ";
	/**
	 * Matching ignores case; callers wrap the argument in % on both sides, so a null description
	 * is searched as the text "%null%".
	 */
	private final String WHERE_DS_SALA = " where lower(s.ds_sala) like lower(?) ";
	/**
	 * Has five bind placeholders; #DATE_ALOC# is not one of them, since findSalasDisponiveis
	 * replaces it with text before the statement is prepared.
	 */
	private final String WHERE_SALAS_DISPONIVEL = "  where (csh.p_manu_csh.SALA_DISPONIVEL_MARCAR(?,?,csh.p_manu_csh.dia_semana(to_date('#DATE_ALOC#', 'YYYY-MM-DD'), 'S'),?,s.cd_sala,?,?,'S','N','S') = 'S') ";
	/**
	 * Begins with a comma, so it adds t_configuracao_horario to the from list; institution, year,
	 * weekday and start hour come from that row, which leaves three placeholders.
	 */
	private final String WHERE_SALAS_DISPONIVEL_SOBREPOSTAS_OFF = " , csh.t_configuracao_horario ch where ch.campo_referencia = ? and "
	+ "(csh.p_manu_csh.SALA_DISPONIVEL_MARCAR(ch.cd_instituicao,ch.cd_lectivo,ch.dia_semana,ch.hora_inicio,s.cd_sala,?,?,'S','N','S') = 'S') ";
	/**
	 * Has a single placeholder, the reference, and leaves the whole availability rule to the
	 * database function.
	 */
	private final String WHERE_SALAS_DISPONIVEL_SOBREPOSTAS_ON = " where csh.p_manu_csh.sala_tem_disponibilidade(?, s.cd_sala) = 'S' ";	

	/**
	 * Eagerly creates the singleton instance
	 */
	static {
		instance = new SalaOracleHome();
	}

	public static SalaOracleHome getHome() {
		return instance;
	}

	@Override
	public long countSalas(String descricao) throws SQLException {
		Connection conn = null;
		PreparedStatement prepStat = null;
		long res;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_BASE_COUNT + WHERE_DS_SALA);
			int i = 1;
			prepStat.setString(i++, "%" + descricao + "%");
			ResultSet resSet = prepStat.executeQuery();
			// When the count query returns no row the result is -1, not 0.
			if (resSet.next())
				res = resSet.getLong(1);
			else
				res = -1;
		} finally {
			// Close errors are swallowed, including the case where the connection or statement was
			// never created, so the caller sees the exception from the try block or the computed
			// result.
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

	@Override
	public Long countSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao, boolean aulasSobrepostas)
			throws SQLException {
		Long res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_BASE_COUNT);

			if (!aulasSobrepostas) {
				query.append(WHERE_SALAS_DISPONIVEL_SOBREPOSTAS_OFF);
			} else {
				query.append(WHERE_SALAS_DISPONIVEL_SOBREPOSTAS_ON);
			}

			prepStat = conn.prepareStatement(query.toString());
			int i = 1;

			// Must branch the same way as the clause chosen above: the OFF clause takes three
			// values, the ON clause only the reference.
			if (!aulasSobrepostas) {
				prepStat.setLong(i++, campoReferencia);
				prepStat.setInt(i++, duracao);
				prepStat.setString(i++,
						"to_date('" + DateConverter.timestampToString(dia, "yyyy-MM-dd") + "','yyyy-mm-dd')");

			} else{
				prepStat.setLong(i++, campoReferencia);
			}

			ResultSet resSet = prepStat.executeQuery();
			// The result stays null when no row comes back, unlike countSalas, which returns -1.
			if (resSet.next())
				res = resSet.getLong(1);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

	@Override
	public SalaData findById(Integer cdSala) throws SQLException {
		SalaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_BASE_SELECT + WHERE_CD_SALA);
			prepStat.setInt(1, cdSala);
			ResultSet resSet = prepStat.executeQuery();
			// Only the first row is used; null is returned when no room has that code.
			if (resSet.next())
				res = (SalaData) curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

	@Override
	public SalaData findSalaOcupada(Long campoReferencia, Timestamp dtOcupacao, Integer nrOcupacacao)
			throws SQLException {
		SalaData res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_WHERE_SALA_OCUPADA);
			int i = 1;
			prepStat.setLong(i++, campoReferencia);
			prepStat.setTimestamp(i++, dtOcupacao);
			prepStat.setInt(i++, nrOcupacacao);
			ResultSet resSet = prepStat.executeQuery();
			// Null when no occupation detail matches; if several match, the first row returned
			// wins.
			if (resSet.next())
				res = (SalaData) curRowData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

	@Override
	public List<SalaData> findSalas(String descricao, OrderByClause orderBy) throws SQLException {
		List<SalaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// orderBy is dereferenced without a null check here, so callers must pass one.
			prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_BASE_SELECT + WHERE_DS_SALA));
			int i = 1;
			prepStat.setString(i++, "%" + descricao + "%");
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

	@Override
	public List<SalaData> findSalasDisponiveis(Integer cdInstituicao, String cdLectivo, Integer horaInicio,
			Timestamp dia, Integer duracao, OrderByClause orderBy) throws SQLException {
		List<SalaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_BASE_SELECT + WHERE_SALAS_DISPONIVEL);
			// Replaces the 11-character #DATE_ALOC# token with the day formatted as yyyy-MM-dd, so
			// the weekday date is written into the SQL text while the other values are bound.
			query.replace(query.indexOf("#DATE_ALOC#"), query.indexOf("#DATE_ALOC#") + 11,
					DateConverter.timestampToString(dia, "yyyy-MM-dd"));

			String theQuery = query.toString();
			// Ordering is applied after the token replacement, so prepareQuery receives the final
			// query text.
			if (orderBy != null) {
				theQuery = orderBy.prepareQuery(query.toString());
			}

			prepStat = conn.prepareStatement(theQuery);
			int i = 1;
			// Bind order follows the five placeholders of WHERE_SALAS_DISPONIVEL: institution,
			// year, start hour, duration, then the date text.
			prepStat.setInt(i++, cdInstituicao);
			prepStat.setString(i++, cdLectivo);
			prepStat.setInt(i++, horaInicio);
			prepStat.setInt(i++, duracao);
			prepStat.setString(i++,
					"to_date('" + DateConverter.timestampToString(dia, "yyyy-MM-dd") + "','yyyy-mm-dd')");

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

	@Override
	public List<SalaData> findSalasDisponiveis(Long campoReferencia, Timestamp dia, Integer duracao,
			boolean aulasSobrepostas, OrderByClause orderBy) throws SQLException {
		List<SalaData> res = null;
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_BASE_SELECT);

			if (!aulasSobrepostas) {
				query.append(WHERE_SALAS_DISPONIVEL_SOBREPOSTAS_OFF);
			} else {
				query.append(WHERE_SALAS_DISPONIVEL_SOBREPOSTAS_ON);
			}

			String theQuery = query.toString();
			if (orderBy != null) {
				theQuery = orderBy.prepareQuery(query.toString());
			}

			prepStat = conn.prepareStatement(theQuery);
			int i = 1;

			if (!aulasSobrepostas) {
				prepStat.setLong(i++, campoReferencia);
				prepStat.setInt(i++, duracao);
				prepStat.setString(i++,
						"to_date('" + DateConverter.timestampToString(dia, "yyyy-MM-dd") + "','yyyy-mm-dd')");

			} else{
				prepStat.setLong(i++, campoReferencia);
			}

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				prepStat.close();
			} catch (Throwable e) {
				;
			}
			try {
				conn.close();
			} catch (Throwable e) {
				;
			}
		}
		return res;
	}

}
