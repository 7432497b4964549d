/*
 * Provides Oracle-backed persistence for room reservation requests in WEB_CSH.T_RESERVA_SALAS:
 * counting, listing, single lookup, insert, state update and delete. Each method opens its own
 * connection from SigesNetDataUtil and closes it in a finally block, so no connection or statement
 * outlives a call. The count and list methods build their SQL by appending optional AND filters to
 * a fixed base, then bind parameters in exactly the order the filters were appended. Only insert
 * runs an explicit transaction, locking the table so that the next request number can be computed
 * safely inside the INSERT.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import model.SigesNetDataUtil;

import util.sql.OrderByClause;

public class ReservaSalaOracleHome extends ReservaSalaHome {
//--static

  private static ReservaSalaOracleHome instance = null;

  /**
   * The single instance is created when the class loads, so getHome never returns null and needs
   * no synchronization.
   */
  static
  {
    instance = new ReservaSalaOracleHome();
  }

//--consts

  private final String BASE_WHERE = " WHERE 1=1";

  private final String DELETE
        = "DELETE FROM WEB_CSH.T_RESERVA_SALAS WHERE NR_PEDIDO = ? ";

  /**
   * NR_PEDIDO is computed in SQL as the current maximum plus one, with NVL making the first row on
   * an empty table get 1. CD_FUNC_VALD and DS_RESPOSTA are not set here; they are filled later by
   * UPDATE.
   */
  private final String INSERT
        = "INSERT INTO WEB_CSH.T_RESERVA_SALAS(NR_PEDIDO, CD_FUNC_REGT, CD_ESTADO, OBSERVACOES, CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, DT_PEDIDO, CD_SALA, DURACAO_AULA) VALUES((SELECT NVL(MAX(NR_PEDIDO), 0) + 1 FROM WEB_CSH.T_RESERVA_SALAS), ?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /**
   * The exclusive lock serializes inserts so two callers cannot read the same MAX(NR_PEDIDO) and
   * produce duplicate request numbers. It is released when the transaction commits or rolls back.
   */
  private final String LOCK
        = "LOCK TABLE WEB_CSH.T_RESERVA_SALAS IN EXCLUSIVE MODE";

  private final String Q_BASE_COUNT
        = " SELECT COUNT(*) FROM WEB_CSH.T_RESERVA_SALAS RS ";

  /**
   * The aliases, not the table column names, are the labels the result set exposes to curRowData
   * and curListRowsData.
   */
  private final String Q_BASE_FINDER
        = " SELECT RS.NR_PEDIDO NrPedido, RS.DT_PEDIDO DtPedido, RS.CD_FUNC_REGT CdFuncRegt, RS.CD_ESTADO CdEstado, RS.OBSERVACOES Observacoes, RS.CD_FUNC_VALD CdFuncVald, RS.DS_RESPOSTA DsResposta, RS.CAMPO_REFERENCIA CampoReferencia, RS.DT_OCUPACAO DtOcupacao, RS.NR_OCUPACAO NrOcupacao, RS.CD_SALA CdSala, RS.DURACAO_AULA Duracao FROM WEB_CSH.T_RESERVA_SALAS RS ";

  /**
   * Only the state, the validating employee and the response text change. The requester, room and
   * dates set at insert are left untouched.
   */
  private final String UPDATE
        = "UPDATE WEB_CSH.T_RESERVA_SALAS SET CD_ESTADO = ?, CD_FUNC_VALD = ?, DS_RESPOSTA = ? WHERE NR_PEDIDO = ? ";

  private final String WHERE_CD_ESTADO
        = " AND RS.CD_ESTADO = ? ";

  private final String WHERE_CD_FUNCIONARIO_REGISTO
        = " AND RS.CD_FUNC_REGT = ? ";

  /**
   * Filters by room through CSH.T_DETALHE_OCUPACAO rather than RS.CD_SALA. A reservation matches
   * when its (reference, occupation date, occupation number) triple appears there for the given
   * room.
   */
  private final String WHERE_CD_SALA
        = " AND (RS.CAMPO_REFERENCIA, RS.DT_OCUPACAO, RS.NR_OCUPACAO) IN  (SELECT CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO FROM CSH.T_DETALHE_OCUPACAO WHERE CD_SALA = ?) ";

  /**
   * TRUNC drops the time of day on both sides, so the range covers whole days with both ends
   * inclusive. An occupation late on the end day still matches.
   */
  private final String WHERE_DT_OCUPACAO_BETWEEN
        = " AND TRUNC(RS.DT_OCUPACAO) BETWEEN TRUNC(?) AND TRUNC(?) ";

  private final String WHERE_DT_PEDIDO_BETWEEN
        = " AND TRUNC(RS.DT_PEDIDO) BETWEEN TRUNC(?) AND TRUNC(?) ";

  private final String WHERE_NR_PEDIDO
        = " AND RS.NR_PEDIDO = ? ";

  // Rooms assigned to the employee (directly or through their building), or rooms assigned to nobody
  private final String WHERE_REST_SALA_FUNC
        = " AND ( (CD_SALA IN (SELECT CD_SALA FROM CSH.T_FUNC_SALA WHERE CD_FUNCIONARIO = ?) OR  CD_SALA IN (SELECT CD_SALA FROM CSH.T_TBSALA WHERE CD_EDIFICIO IN (SELECT CD_EDIFICIO FROM CSH.T_FUNC_EDIFICIO WHERE CD_FUNCIONARIO = ?))) OR (CD_SALA NOT IN (SELECT CD_SALA FROM CSH.T_FUNC_SALA) AND  CD_SALA NOT IN (SELECT CD_SALA FROM CSH.T_TBSALA WHERE CD_EDIFICIO IN (SELECT CD_EDIFICIO FROM CSH.T_FUNC_EDIFICIO))) ) ";

//--ctor

  private ReservaSalaOracleHome() { }

//--custom

  @SuppressWarnings("unchecked")
  public static ReservaSalaOracleHome getHome() { return (instance); }

  /**
   * Counts reservations with optional filters on state, occupation-date range and registering
   * employee. The date filter applies only when both bounds are non-null; if just one is given, it
   * is ignored.
   */
  @Override
  public Long countAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtInit, java.sql.Timestamp dtFim, Integer cdFunc) throws SQLException {
        Long res = new Long(1);
        Connection conn = null;
        PreparedStatement prepStat = null;
    try {
            conn = SigesNetDataUtil.getSigesConnection();
            // The "1=1" base lets every optional filter begin with AND, whichever of them are
            // present.
            StringBuffer query = new StringBuffer(Q_BASE_COUNT + BASE_WHERE);
                if (cdSituacao != null)
                    query.append(WHERE_CD_ESTADO);
                if ((dtInit != null) && (dtFim != null))
                    query.append(WHERE_DT_OCUPACAO_BETWEEN);
                if (cdFunc != null)
                    query.append(WHERE_CD_FUNCIONARIO_REGISTO);
            prepStat = conn.prepareStatement(query.toString());
            // Parameters are bound in the same order the filters were appended. For example, with
            // cdSituacao=2, no dates and cdFunc=7, index 1 gets 2 and index 2 gets 7.
            int i = 1;
            if (cdSituacao != null)
                prepStat.setInt(i++,cdSituacao);
                if ((dtInit != null) && (dtFim != null))
                {
                    prepStat.setTimestamp(i++,dtInit);
                    prepStat.setTimestamp(i++,dtFim);
                }
                if (cdFunc != null)
                    prepStat.setInt(i++,cdFunc);
            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next())
                res = resSet.getLong(1);
        }
        finally {
            try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
            try { if (conn     != null) conn.close();     } catch (Throwable e) {}
        }
        return (res);
  }

  /**
   * Like the simpler count, but always restricted to rooms visible to currentFunc, with extra
   * optional filters on request-date range and room. currentFunc must be non-null, because it is
   * unboxed unconditionally.
   */
  @Override
  public Long countAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtPedidoInit, java.sql.Timestamp dtPedidoFim, java.sql.Timestamp dtOcupacaoInit, java.sql.Timestamp dtOcupacaoFim, Integer cdSala, Integer cdFunc, Integer currentFunc) throws SQLException {
            Long res = new Long(1);
            Connection conn = null;
            PreparedStatement prepStat = null;
        try {
                conn = SigesNetDataUtil.getSigesConnection();
                StringBuffer query = new StringBuffer(Q_BASE_COUNT + BASE_WHERE);
                
                // The room restriction is appended first and unconditionally, so its two
                // placeholders always occupy indexes 1 and 2.
                query.append(WHERE_REST_SALA_FUNC);

                if (cdSituacao != null)
                        query.append(WHERE_CD_ESTADO);
                if ((dtPedidoInit != null) && (dtPedidoFim != null))	
                        query.append(WHERE_DT_PEDIDO_BETWEEN);
                if ((dtOcupacaoInit != null) && (dtOcupacaoFim != null))	
                        query.append(WHERE_DT_OCUPACAO_BETWEEN);
                if (cdSala != null)	
                        query.append(WHERE_CD_SALA);
                if (cdFunc != null)
                        query.append(WHERE_CD_FUNCIONARIO_REGISTO);
                prepStat = conn.prepareStatement(query.toString());
                int i = 1;
                // Both placeholders of WHERE_REST_SALA_FUNC take the same employee: one for direct
                // room assignment, one for assignment through a building. With only cdSala given,
                // the room code then lands at index 3.
                prepStat.setInt(i++, currentFunc.intValue());
                prepStat.setInt(i++, currentFunc.intValue());
                if (cdSituacao != null)
                        prepStat.setInt(i++,cdSituacao);
                if ((dtPedidoInit != null) && (dtPedidoFim != null))		
                {
                        prepStat.setTimestamp(i++,dtPedidoInit);
                        prepStat.setTimestamp(i++,dtPedidoFim);
                }
                if ((dtOcupacaoInit != null) && (dtOcupacaoFim != null))		
                {
                        prepStat.setTimestamp(i++,dtOcupacaoInit);
                        prepStat.setTimestamp(i++,dtOcupacaoFim);
                }
                if (cdSala != null)
                        prepStat.setInt(i++, cdSala);
                if (cdFunc != null)
                        prepStat.setInt(i++,cdFunc);
                ResultSet resSet = prepStat.executeQuery();
                if (resSet.next())
                        res = resSet.getLong(1);
        }
        finally {
                try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
                try { if (conn     != null) conn.close();     } catch (Throwable e) {}
        }
        return (res);
    }

  /**
   * Deletes by request number; if no row matches, the statement simply affects nothing and no
   * exception is raised here. nrPedido must be non-null.
   */
  @Override
  public void deleteReservaSala(Long nrPedido) throws SQLException {
          Connection conn = null;
          PreparedStatement prepStat = null;
      try {
          conn = SigesNetDataUtil.getSigesConnection(); 
          prepStat = conn.prepareStatement(DELETE);
          prepStat.setLong(1,nrPedido.longValue());
          prepStat.execute();
      }
      finally {
          try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
          try { if (conn     != null) conn.close();     } catch (Throwable e) {}
      }
  }

  /**
   * Lists reservations using the same filters and binding order as the three-filter count, with
   * sorting supplied by orderBy.
   */
  @Override
  public List<ReservaSalaData> findAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtInit, java.sql.Timestamp dtFim, Integer cdFunc, OrderByClause orderBy) throws SQLException {
            List<ReservaSalaData> res = null;
            Connection conn = null;
            PreparedStatement prepStat = null;
        try {
                conn = SigesNetDataUtil.getSigesConnection();
                StringBuffer query = new StringBuffer(Q_BASE_FINDER + BASE_WHERE);
                if (cdSituacao != null)
                    query.append(WHERE_CD_ESTADO);
                if ((dtInit != null) && (dtFim != null))
                    query.append(WHERE_DT_OCUPACAO_BETWEEN);
                if (cdFunc != null)
                    query.append(WHERE_CD_FUNCIONARIO_REGISTO);
                // orderBy must be non-null; its prepareQuery receives the finished filter SQL and
                // returns the text that is actually prepared.
                prepStat = conn.prepareStatement(orderBy.prepareQuery(query.toString()));
                int i = 1;
                if (cdSituacao != null)
                    prepStat.setInt(i++,cdSituacao);
                if ((dtInit != null) && (dtFim != null))
                {
                    prepStat.setTimestamp(i++,dtInit);
                    prepStat.setTimestamp(i++,dtFim);
                }
                if (cdFunc != null)
                    prepStat.setInt(i++,cdFunc);
                ResultSet resSet = prepStat.executeQuery();
                // The whole result set is converted to data objects before the finally block
                // closes the statement, because closing the statement also closes its result set.
                res = (List<ReservaSalaData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        }
        finally {
                try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
                try { if (conn     != null) conn.close();     } catch (Throwable e) {}
        }
        return (res);
    }

  /**
   * Lists reservations with the same filters, room restriction and binding order as the
   * eight-argument count, sorted through orderBy. currentFunc and orderBy must both be non-null.
   */
  @Override
  public List<ReservaSalaData> findAllReservaSala(Integer cdSituacao, java.sql.Timestamp dtPedidoInit, java.sql.Timestamp dtPedidoFim, java.sql.Timestamp dtOcupacaoInit, java.sql.Timestamp dtOcupacaoFim, Integer cdSala, Integer cdFunc, Integer currentFunc, OrderByClause orderBy) throws SQLException {
            List<ReservaSalaData> res = null;
            Connection conn = null;
            PreparedStatement prepStat = null;
    try {
            conn = SigesNetDataUtil.getSigesConnection();
            StringBuffer query = new StringBuffer(Q_BASE_FINDER + BASE_WHERE);

            query.append(WHERE_REST_SALA_FUNC);

            if (cdSituacao != null)
                    query.append(WHERE_CD_ESTADO);
            if ((dtPedidoInit != null) && (dtPedidoFim != null))	
                    query.append(WHERE_DT_PEDIDO_BETWEEN);
            if ((dtOcupacaoInit != null) && (dtOcupacaoFim != null))	
                    query.append(WHERE_DT_OCUPACAO_BETWEEN);
            if (cdSala != null)	
                    query.append(WHERE_CD_SALA);
            if (cdFunc != null)
                    query.append(WHERE_CD_FUNCIONARIO_REGISTO);
            prepStat = conn.prepareStatement(orderBy.prepareQuery(query.toString()));
            int i = 1;
            prepStat.setInt(i++, currentFunc);
            prepStat.setInt(i++, currentFunc);
            if (cdSituacao != null)
                    prepStat.setInt(i++,cdSituacao);
            if ((dtPedidoInit != null) && (dtPedidoFim != null))		
            {
                    prepStat.setTimestamp(i++,dtPedidoInit);
                    prepStat.setTimestamp(i++,dtPedidoFim);
            }
            if ((dtOcupacaoInit != null) && (dtOcupacaoFim != null))		
            {
                    prepStat.setTimestamp(i++,dtOcupacaoInit);
                    prepStat.setTimestamp(i++,dtOcupacaoFim);
            }
            if (cdSala != null)
                    prepStat.setInt(i++, cdSala);
            if (cdFunc != null)
                    prepStat.setInt(i++,cdFunc);
            ResultSet resSet = prepStat.executeQuery();
            res = (List<ReservaSalaData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
    }
    finally {
            try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
            try { if (conn     != null) conn.close();     } catch (Throwable e) {}
    }
    return (res);
  }

  /**
   * Returns the reservation with the given request number, or null when none exists. Only the
   * first row is read; NR_PEDIDO is expected to identify a single row.
   */
  @Override
  public ReservaSalaData findReservaSala(Long nrPedido) throws SQLException {
          ReservaSalaData res = null;
          Connection conn = null;
          PreparedStatement prepStat = null;
      try {
          conn = SigesNetDataUtil.getSigesConnection();
          StringBuffer query = new StringBuffer(Q_BASE_FINDER+BASE_WHERE+WHERE_NR_PEDIDO); 
          prepStat = conn.prepareStatement(query.toString());
          prepStat.setLong(1,nrPedido.longValue());
          ResultSet resSet = prepStat.executeQuery();
          if (resSet.next())
              res = (ReservaSalaData) curRowData(resSet,DATA_OBJECT_CLASS);
      }
      finally {
          try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
          try { if (conn     != null) conn.close();     } catch (Throwable e) {}
      }
      return (res);
  }

  /**
   * Inserts a new request with the current time as DT_PEDIDO, inside a manual transaction so the
   * table lock and the INSERT commit together. All boxed arguments are unboxed, so none may be
   * null; observacoes alone may be null.
   */
  @Override
  public void insertReservaSala(Integer cdFunc, Integer cdSituacao, String observacoes, Long campoRef, java.sql.Timestamp dtOcupacao, Long cdOcupacao, Integer cdSala, Integer duracao) throws SQLException {
          Connection conn = null;
          PreparedStatement prepStat = null;
          PreparedStatement lockStat = null;
          // Remembers the connection's original auto-commit mode so the finally block can restore
          // it before closing.
          boolean autoCommit = true;
      try {
          conn = SigesNetDataUtil.getSigesConnection(); 
          autoCommit = conn.getAutoCommit();
          conn.setAutoCommit(false);
          lockStat = conn.prepareStatement(LOCK);
          // The lock must run before the INSERT, whose NR_PEDIDO subquery depends on no other
          // insert running concurrently.
          lockStat.execute();
          prepStat = conn.prepareStatement(INSERT);
          int i = 1;
          prepStat.setInt(i++,cdFunc.intValue());
          prepStat.setInt(i++,cdSituacao.intValue());
          prepStat.setString(i++,observacoes);
          prepStat.setLong(i++, campoRef);
          prepStat.setTimestamp(i++, dtOcupacao);
          prepStat.setLong(i++, cdOcupacao);
          // DT_PEDIDO comes from the application server's clock, not from the database.
          prepStat.setTimestamp(i++, new Timestamp(System.currentTimeMillis()));
          prepStat.setInt(i++, cdSala);
          prepStat.setInt(i++, duracao.intValue());
          prepStat.execute();
          conn.commit();
      }
      finally {
          try { if (lockStat != null) lockStat.close(); } catch (Throwable e) {}
          try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
          // On success the commit has already ended the transaction, so this rollback has nothing
          // to undo. On failure it discards the partial work and releases the table lock.
          // Auto-commit is restored only after that.
          try { if (conn     != null) { conn.rollback(); conn.setAutoCommit(autoCommit); } } catch (Throwable e) {}
          try { if (conn     != null) conn.close();     } catch (Throwable e) {}
      }
  }

  /**
   * Records the validation outcome for one request. cdSituacao, funcValidou and nrPedido must be
   * non-null; resposta may be null.
   */
  @Override
  public void updateReservaSala(Long nrPedido, Integer cdSituacao, Integer funcValidou, String resposta) throws SQLException {
          Connection conn = null;
          PreparedStatement prepStat = null;
      try {
          conn = SigesNetDataUtil.getSigesConnection(); 
          prepStat = conn.prepareStatement(UPDATE);
          int i = 1;
          prepStat.setInt(i++,cdSituacao.intValue());
          prepStat.setInt(i++,funcValidou.intValue());
          prepStat.setString(i++,resposta);
          prepStat.setLong(i++,nrPedido.longValue());
          prepStat.execute();
      }
      finally {
          try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
          try { if (conn     != null) conn.close();     } catch (Throwable e) {}
      }
  }
}
