/*
 * Reads, counts, creates and updates document requests on an Oracle database, each public method
 * opening its own connection from SigesNetDataUtil and closing it before returning. Every read and
 * count is built from one of a few fixed join queries; optional account, situation or
 * search-filter conditions are appended as placeholders and bound in the same order. Each count
 * wraps the same text its matching find would run, so a count and a page of results agree.
 * Creating a request may first add a current-account item, then takes the next request number as
 * the table maximum plus one under a table lock, all on one transaction-bound connection.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.DocumentoData;
import model.cxa.ItemContaCorrenteData;
import model.cxa.ModoPagamentoData;
import model.cxa.RequisicaoData;
import model.cxa.RequisicaoSearchFilter;

import util.sql.OrderByClause;

/**
 * Holds no per-call state: every method gets its connection and statements locally, so the shared
 * singleton can serve concurrent callers, with insertion serialized as described at the insert.
 */
public class RequisicaoOracleHome extends RequisicaoHome
{
  /**
   * Created when the class loads and handed out by getHome; insertRequisicao synchronizes on this
   * object, so all callers in one JVM share the same monitor.
   */
  private static RequisicaoOracleHome instance = new RequisicaoOracleHome();

  /**
   * Opening half of a count wrapper; every caller appends a row query and closes it with ")" so
   * the count covers exactly the rows that query would return.
   */
  private static final String Q_COUNT_INI = "select count(*) from (";
  /**
   * Base row query; the (+) outer joins keep a request that has no current-account item, leaving
   * the item columns null. Pago maps the package result 'S' to 'N' and 'N' to 'S', and any other
   * value to null, which is decode's default. ValorOrder falls back from the converted item total
   * to the document value, then to 0, so sorting by it never meets a null. The employee shown is
   * the document's own notification employee, or the group's when the document has none. Callers
   * may append further " AND ..." conditions, since the text ends inside the WHERE clause.
   */
  private static final String Q_FIND = 
  " select REQ.NR_REQUISICAO as NumRequisicao, TO_CHAR(REQ.DT_ACTUALIZACAO, 'dd-MM-yyyy') as DataActualizacao, " +
  "REQ.NR_CONTA as CodConta, REQ.ITEM_CONTA as ItemConta, " +
  "REQ.CD_DOCUMENTO as CodDocumento, DOC.RESUMO as DescricaoDocumento, " +
  "REQ.CD_MODO_PAGAMENTO as CodModoPagamento, REQ.CD_MODO_ENTREGA as CodModoEntrega, " +
  "SIT.SIGLA as Situacao, SIT.CD_SITUACAO_REQUISICAO as CodSituacao, " +
  "decode(CXA.P_MANU_CXA.ITEM_DIVIDA(REQ.NR_CONTA,REQ.ITEM_CONTA), 'S', 'N', 'N', 'S') as Pago, " +
  "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ITEM.ID_IFINANCEIRA,REQ.NR_CONTA,REQ.ITEM_CONTA) as RefMB, " +
  "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA) as Valor, " +
  "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA)) as DescValor," +
  "NVL(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA), NVL(DOC.VALOR, 0)) as ValorOrder, " +
  "DOC.VALOR as ValorDocumento, " +
  "cxa.p_manu_cxa.desc_moeda_ref(DOC.VALOR) as DescValorDocumento, " +
  "ITEM.DS_ITEM as DescricaoItem, PAGAMENTO.DESCRICAO as ModoPagamento, ENTREGA.DESCRICAO as ModoEntrega, " +
  "SIT.PERMITE_CANCELAR as Cancelavel, NVL(DOC.CD_FUNCIONARIO_NOTIFICAR, GRUPO.CD_FUNCIONARIO_NOTIFICAR) as CodFuncionario, " +
  "(select ind.nm_academico from csp.t_funcionarios f, siges.t_individuo ind where ind.id_individuo = f.id_individuo and cd_funcionario = " +
  "NVL (doc.cd_funcionario_notificar, grupo.cd_funcionario_notificar)) as NomeFuncionario " +
  "FROM CXA.T_DOCUMENTOS_CXA DOC, CXA.T_GRUPOS_DOCUMENTOS GRUPO, CXA.T_REQUISICAO_DOCUMENTOS REQ, " +
  "CXA.T_ITEMSCC ITEM, CXA.T_TBSITUACAO_REQUISICAO SIT, " +
  "CXA.T_TBMODO_ENTREGA ENTREGA, CXA.T_TBMODO_PAGAMENTO PAGAMENTO, CXA.T_CONTASCORRENTES CONTAS " +
  " WHERE REQ.NR_CONTA = CONTAS.NR_CONTA AND ITEM.ITEM_CONTA(+) = REQ.ITEM_CONTA AND REQ.NR_CONTA = ITEM.NR_CONTA(+) " +
  " AND SIT.CD_SITUACAO_REQUISICAO = REQ.CD_SITUACAO_REQUISICAO AND REQ.CD_MODO_PAGAMENTO = PAGAMENTO.CD_MODO_PAGAMENTO " +
  " AND REQ.CD_MODO_ENTREGA = ENTREGA.CD_MODO_ENTREGA AND REQ.CD_DOCUMENTO = DOC.CD_DOCUMENTO " +
  " AND DOC.CD_GRUPO = GRUPO.CD_GRUPO_DOCUMENTO";
  /**
   * Over an empty table max returns SQL NULL, which getLong reads as 0, so the first request
   * number becomes 1.
   */
  private static final String Q_LAST_NUM = "select max(NR_REQUISICAO) FROM CXA.T_REQUISICAO_DOCUMENTOS";
  /**
   * An exclusive table lock is held until the transaction that took it commits or rolls back;
   * closing the statement does not release it.
   */
  private static final String Q_LOCK = "LOCK TABLE CXA.T_REQUISICAO_DOCUMENTOS IN EXCLUSIVE MODE";
  /**
   * Placeholders, in order, are request number, account, item, document, payment mode, delivery
   * mode and situation; the update date is taken from the database clock.
   */
  private static final String Q_INSERT = "insert into CXA.T_REQUISICAO_DOCUMENTOS(NR_REQUISICAO, DT_ACTUALIZACAO, " +
  "NR_CONTA, ITEM_CONTA, CD_DOCUMENTO, CD_MODO_PAGAMENTO, CD_MODO_ENTREGA, CD_SITUACAO_REQUISICAO) " +
  "VALUES(?,SYSDATE,?,?,?,?,?,?)";
  /**
   * Placeholder 1 is the new situation code and placeholder 2 the request number.
   */
  private static final String Q_UPDATE_SITUACAO = "update CXA.T_REQUISICAO_DOCUMENTOS SET CD_SITUACAO_REQUISICAO = ? WHERE NR_REQUISICAO = ?";
  
  /**
   * Meant to be appended to a row query whose WHERE clause is already open; binds the account as a
   * long.
   */
  private static final String Q_CONTA_FILTER = " AND REQ.NR_CONTA = ? ";
  private static final String Q_WHERE_SITUACAO = " AND REQ.CD_SITUACAO_REQUISICAO = ? ";
  private static final String Q_WHERE_NUM_REQ = " AND REQ.NR_REQUISICAO = ?";
  /**
   * Same columns and joins as Q_FIND, fixed to one account (placeholder 1) and one document
   * (placeholder 2), leaving out requests whose situation code is 7.
   */
  private static final String Q_FIND_BY_DOC_NOT_CANCELADO=
  " select REQ.NR_REQUISICAO as NumRequisicao, TO_CHAR(REQ.DT_ACTUALIZACAO, 'dd-MM-yyyy') as DataActualizacao, " +
  "REQ.NR_CONTA as CodConta, REQ.ITEM_CONTA as ItemConta, " +
  "REQ.CD_DOCUMENTO as CodDocumento, DOC.RESUMO as DescricaoDocumento, " +
  "REQ.CD_MODO_PAGAMENTO as CodModoPagamento, REQ.CD_MODO_ENTREGA as CodModoEntrega, " +
  "SIT.SIGLA as Situacao, SIT.CD_SITUACAO_REQUISICAO as CodSituacao, " +
  "decode(CXA.P_MANU_CXA.ITEM_DIVIDA(REQ.NR_CONTA,REQ.ITEM_CONTA), 'S', 'N', 'N', 'S') as Pago, " +
  "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ITEM.ID_IFINANCEIRA,REQ.NR_CONTA,REQ.ITEM_CONTA) as RefMB, " +
  "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA) as Valor, " +
  "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA)) as DescValor," +
  "NVL(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA), NVL(DOC.VALOR, 0)) as ValorOrder, " +
  "DOC.VALOR as ValorDocumento, " +
  "cxa.p_manu_cxa.desc_moeda_ref(DOC.VALOR) as DescValorDocumento, " +
  "ITEM.DS_ITEM as DescricaoItem, PAGAMENTO.DESCRICAO as ModoPagamento, ENTREGA.DESCRICAO as ModoEntrega, " +
  "SIT.PERMITE_CANCELAR as Cancelavel, NVL(DOC.CD_FUNCIONARIO_NOTIFICAR, GRUPO.CD_FUNCIONARIO_NOTIFICAR) as CodFuncionario, " +
  "(select ind.nm_academico from csp.t_funcionarios f, siges.t_individuo ind where ind.id_individuo = f.id_individuo and cd_funcionario = " +
  "NVL (doc.cd_funcionario_notificar, grupo.cd_funcionario_notificar)) as NomeFuncionario " +
  "FROM CXA.T_DOCUMENTOS_CXA DOC, CXA.T_GRUPOS_DOCUMENTOS GRUPO, CXA.T_REQUISICAO_DOCUMENTOS REQ, " +
  "CXA.T_ITEMSCC ITEM, CXA.T_TBSITUACAO_REQUISICAO SIT, " +
  "CXA.T_TBMODO_ENTREGA ENTREGA, CXA.T_TBMODO_PAGAMENTO PAGAMENTO, CXA.T_CONTASCORRENTES CONTAS " +
  " WHERE REQ.NR_CONTA = CONTAS.NR_CONTA AND ITEM.ITEM_CONTA(+) = REQ.ITEM_CONTA AND REQ.NR_CONTA = ITEM.NR_CONTA(+) " +
  " AND SIT.CD_SITUACAO_REQUISICAO = REQ.CD_SITUACAO_REQUISICAO AND REQ.CD_MODO_PAGAMENTO = PAGAMENTO.CD_MODO_PAGAMENTO " +
  " AND REQ.CD_MODO_ENTREGA = ENTREGA.CD_MODO_ENTREGA AND REQ.CD_DOCUMENTO = DOC.CD_DOCUMENTO " +
  " AND DOC.CD_GRUPO = GRUPO.CD_GRUPO_DOCUMENTO" +
  " AND REQ.NR_CONTA = ? " +
  " and REQ.CD_DOCUMENTO=?" +
  " and REQ.CD_SITUACAO_REQUISICAO<>7";
  /**
   * Same columns and joins as Q_FIND, fixed to one account (its only placeholder), keeping
   * documents of type 'D' and leaving out situation code 7.
   */
  private static final String Q_FIND_DIPLOMA_NOT_CANCELADO=
  " select REQ.NR_REQUISICAO as NumRequisicao, TO_CHAR(REQ.DT_ACTUALIZACAO, 'dd-MM-yyyy') as DataActualizacao, " +
  "REQ.NR_CONTA as CodConta, REQ.ITEM_CONTA as ItemConta, " +
  "REQ.CD_DOCUMENTO as CodDocumento, DOC.RESUMO as DescricaoDocumento, " +
  "REQ.CD_MODO_PAGAMENTO as CodModoPagamento, REQ.CD_MODO_ENTREGA as CodModoEntrega, " +
  "SIT.SIGLA as Situacao, SIT.CD_SITUACAO_REQUISICAO as CodSituacao, " +
  "decode(CXA.P_MANU_CXA.ITEM_DIVIDA(REQ.NR_CONTA,REQ.ITEM_CONTA), 'S', 'N', 'N', 'S') as Pago, " +
  "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ITEM.ID_IFINANCEIRA,REQ.NR_CONTA,REQ.ITEM_CONTA) as RefMB, " +
  "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA) as Valor, " +
  "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA)) as DescValor," +
  "NVL(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA), NVL(DOC.VALOR, 0)) as ValorOrder, " +
  "DOC.VALOR as ValorDocumento, " +
  "cxa.p_manu_cxa.desc_moeda_ref(DOC.VALOR) as DescValorDocumento, " +
  "ITEM.DS_ITEM as DescricaoItem, PAGAMENTO.DESCRICAO as ModoPagamento, ENTREGA.DESCRICAO as ModoEntrega, " +
  "SIT.PERMITE_CANCELAR as Cancelavel, NVL(DOC.CD_FUNCIONARIO_NOTIFICAR, GRUPO.CD_FUNCIONARIO_NOTIFICAR) as CodFuncionario, " +
  "(select ind.nm_academico from csp.t_funcionarios f, siges.t_individuo ind where ind.id_individuo = f.id_individuo and cd_funcionario = " +
  "NVL (doc.cd_funcionario_notificar, grupo.cd_funcionario_notificar)) as NomeFuncionario " +
  "FROM CXA.T_DOCUMENTOS_CXA DOC, CXA.T_GRUPOS_DOCUMENTOS GRUPO, CXA.T_REQUISICAO_DOCUMENTOS REQ, " +
  "CXA.T_ITEMSCC ITEM, CXA.T_TBSITUACAO_REQUISICAO SIT, " +
  "CXA.T_TBMODO_ENTREGA ENTREGA, CXA.T_TBMODO_PAGAMENTO PAGAMENTO, CXA.T_CONTASCORRENTES CONTAS " +
  " WHERE REQ.NR_CONTA = CONTAS.NR_CONTA AND ITEM.ITEM_CONTA(+) = REQ.ITEM_CONTA AND REQ.NR_CONTA = ITEM.NR_CONTA(+) " +
  " AND SIT.CD_SITUACAO_REQUISICAO = REQ.CD_SITUACAO_REQUISICAO AND REQ.CD_MODO_PAGAMENTO = PAGAMENTO.CD_MODO_PAGAMENTO " +
  " AND REQ.CD_MODO_ENTREGA = ENTREGA.CD_MODO_ENTREGA AND REQ.CD_DOCUMENTO = DOC.CD_DOCUMENTO " +
  " AND DOC.CD_GRUPO = GRUPO.CD_GRUPO_DOCUMENTO" +
  " AND REQ.NR_CONTA = ? " +
  " and DOC.CD_TIPO_DOCUMENTO='D' and REQ.CD_SITUACAO_REQUISICAO<>7";
  /**
   * Same columns and joins as Q_FIND, leaving out situation code 6 and matching the single
   * placeholder against the notification employee, taken from the document or else its group.
   */
  private static final String Q_FIND_BY_FUNC_NOT_CONCLUIDO=
  " select REQ.NR_REQUISICAO as NumRequisicao, TO_CHAR(REQ.DT_ACTUALIZACAO, 'dd-MM-yyyy') as DataActualizacao, " +
  "REQ.NR_CONTA as CodConta, REQ.ITEM_CONTA as ItemConta, " +
  "REQ.CD_DOCUMENTO as CodDocumento, DOC.RESUMO as DescricaoDocumento, " +
  "REQ.CD_MODO_PAGAMENTO as CodModoPagamento, REQ.CD_MODO_ENTREGA as CodModoEntrega, " +
  "SIT.SIGLA as Situacao, SIT.CD_SITUACAO_REQUISICAO as CodSituacao, " +
  "decode(CXA.P_MANU_CXA.ITEM_DIVIDA(REQ.NR_CONTA,REQ.ITEM_CONTA), 'S', 'N', 'N', 'S') as Pago, " +
  "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ITEM.ID_IFINANCEIRA,REQ.NR_CONTA,REQ.ITEM_CONTA) as RefMB, " +
  "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA) as Valor, " +
  "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA)) as DescValor," +
  "NVL(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEM.VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA), NVL(DOC.VALOR, 0)) as ValorOrder, " +
  "DOC.VALOR as ValorDocumento, " +
  "cxa.p_manu_cxa.desc_moeda_ref(DOC.VALOR) as DescValorDocumento, " +
  "ITEM.DS_ITEM as DescricaoItem, PAGAMENTO.DESCRICAO as ModoPagamento, ENTREGA.DESCRICAO as ModoEntrega, " +
  "SIT.PERMITE_CANCELAR as Cancelavel, NVL(DOC.CD_FUNCIONARIO_NOTIFICAR, GRUPO.CD_FUNCIONARIO_NOTIFICAR) as CodFuncionario, " +
  "(select ind.nm_academico from csp.t_funcionarios f, siges.t_individuo ind where ind.id_individuo = f.id_individuo and cd_funcionario = " +
  "NVL (doc.cd_funcionario_notificar, grupo.cd_funcionario_notificar)) as NomeFuncionario " +
  "FROM CXA.T_DOCUMENTOS_CXA DOC, CXA.T_GRUPOS_DOCUMENTOS GRUPO, CXA.T_REQUISICAO_DOCUMENTOS REQ, " +
  "CXA.T_ITEMSCC ITEM, CXA.T_TBSITUACAO_REQUISICAO SIT, " +
  "CXA.T_TBMODO_ENTREGA ENTREGA, CXA.T_TBMODO_PAGAMENTO PAGAMENTO, CXA.T_CONTASCORRENTES CONTAS " +
  " WHERE REQ.NR_CONTA = CONTAS.NR_CONTA AND ITEM.ITEM_CONTA(+) = REQ.ITEM_CONTA AND REQ.NR_CONTA = ITEM.NR_CONTA(+) " +
  " AND SIT.CD_SITUACAO_REQUISICAO = REQ.CD_SITUACAO_REQUISICAO AND REQ.CD_MODO_PAGAMENTO = PAGAMENTO.CD_MODO_PAGAMENTO " +
  " AND REQ.CD_MODO_ENTREGA = ENTREGA.CD_MODO_ENTREGA AND REQ.CD_DOCUMENTO = DOC.CD_DOCUMENTO " +
  " AND DOC.CD_GRUPO = GRUPO.CD_GRUPO_DOCUMENTO" +
  " AND REQ.CD_SITUACAO_REQUISICAO <> 6" +
  " and NVL(DOC.CD_FUNCIONARIO_NOTIFICAR, GRUPO.CD_FUNCIONARIO_NOTIFICAR) = ?";
  /**
   * Narrower row query: only requests whose payment mode has PRE_PAGAMENTO = 'S', without the
   * account, group or delivery joins, and without the ValorOrder, document-value, delivery and
   * employee columns. It still exposes the REQ alias, so Q_CONTA_FILTER and Q_WHERE_SITUACAO can
   * be appended to it.
   */
  private static final String Q_FIND_PREPAG= 
  " select REQ.NR_REQUISICAO as NumRequisicao, TO_CHAR(REQ.DT_ACTUALIZACAO, 'dd-MM-yyyy') as DataActualizacao, " +
  "REQ.NR_CONTA as CodConta, REQ.ITEM_CONTA as ItemConta, " +
  "REQ.CD_DOCUMENTO as CodDocumento, DOC.RESUMO as DescricaoDocumento, " +
  "REQ.CD_MODO_PAGAMENTO as CodModoPagamento, REQ.CD_MODO_ENTREGA as CodModoEntrega, " +
  "SIT.SIGLA as Situacao, SIT.CD_SITUACAO_REQUISICAO as CodSituacao, " +
  "decode(CXA.P_MANU_CXA.ITEM_DIVIDA(REQ.NR_CONTA,REQ.ITEM_CONTA), 'S', 'N', 'N', 'S') as Pago, " +
  "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ITEM.ID_IFINANCEIRA,REQ.NR_CONTA,REQ.ITEM_CONTA) as RefMB, " +
  "ITEM.DS_ITEM as DescricaoItem, " +
  "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA) as Valor, " +
  "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_TOTAL*ITEM.NR_QUANTIDADE, ITEM.CD_MOEDA)) as DescValor " +
  "FROM CXA.T_DOCUMENTOS_CXA DOC, CXA.T_REQUISICAO_DOCUMENTOS REQ, " +
  "CXA.T_ITEMSCC ITEM, CXA.T_TBSITUACAO_REQUISICAO SIT, " +
  "CXA.T_TBMODO_PAGAMENTO PAG " +
  " WHERE ITEM.ITEM_CONTA(+) = REQ.ITEM_CONTA AND " +
  "REQ.CD_DOCUMENTO = DOC.CD_DOCUMENTO AND REQ.NR_CONTA = ITEM.NR_CONTA(+) " +
  " AND SIT.CD_SITUACAO_REQUISICAO = REQ.CD_SITUACAO_REQUISICAO AND PAG.CD_MODO_PAGAMENTO = REQ.CD_MODO_PAGAMENTO " +
  " AND PAG.PRE_PAGAMENTO = 'S'";

  /**
   * Returns the single instance built at class load; there is no other way to reach the instance
   * methods.
   */
  public static RequisicaoOracleHome getHome()
  {
    return instance;
  }

  /**
   * Counts the rows findRequisicaoByConta would return for the same account; the account must not
   * be null, since its value is unboxed when bound.
   */
  public long countRequisicaoByConta(Long _codConta) throws SQLException
  {
    long res = 0;
    Connection conn = null;
    PreparedStatement prepStat = null;
    // The closing parenthesis ends the "select count(*) from (" wrapper after the account
    // condition.
    String query = Q_COUNT_INI + Q_FIND + Q_CONTA_FILTER+")";
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(query);
      prepStat.setLong(1, _codConta.longValue());

      ResultSet resSet = prepStat.executeQuery();
      // A count query always yields one row, so res is overwritten; the 0 start only remains if no
      // row comes back.
      if (resSet.next())
        res = resSet.getLong(1);
    }
    finally
    {
      // Close failures are swallowed so they cannot hide an exception thrown in the try block;
      // closing the statement also closes its result set under JDBC.
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { }
    }
    return res;
  }

  /**
   * Counts the rows findRequisicaoBySituacao would return; either argument may be null, which
   * drops that condition, and with both null it counts every row of the base query.
   */
  public long countRequisicaoBySituacao(Long _codConta, Integer _codSituacao) throws SQLException
  {
    long res = 0;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      // Conditions are appended in the same order as they are bound below, which keeps the
      // placeholders and values aligned.
      String query = Q_COUNT_INI + Q_FIND;
      if (_codConta != null) query+= Q_CONTA_FILTER ;
      if (_codSituacao != null) query+= Q_WHERE_SITUACAO;
      query+=" )";

      // Placeholder positions follow the conditions actually added: with no account and situation
      // 3, the situation binds at position 1 instead of 2.
      int pos = 1;
      prepStat = conn.prepareStatement(query);
      if (_codConta != null) prepStat.setLong(pos++, _codConta.longValue());
      if (_codSituacao != null) prepStat.setInt(pos++, _codSituacao.intValue());

      ResultSet resSet = prepStat.executeQuery();
      if (resSet.next())
        res = resSet.getLong(1);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Counts requests outside situation 6 for one notification employee; the code must not be null,
   * since it is unboxed when bound.
   */
  public long countRequisicaoNotConcluidoByFuncionario(Integer codFuncionario) throws SQLException
  {
    long res = 0;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      // The single placeholder sits at the end of Q_FIND_BY_FUNC_NOT_CONCLUIDO, so the count
      // wrapper adds no further parameters.
      prepStat = conn.prepareStatement(Q_COUNT_INI + Q_FIND_BY_FUNC_NOT_CONCLUIDO+" )");
      prepStat.setInt(1, codFuncionario.intValue());
  
      ResultSet resSet = prepStat.executeQuery();
      if (resSet.next())
        res = resSet.getLong(1);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Pre-payment counterpart of countRequisicaoBySituacao, built on Q_FIND_PREPAG with the same
   * optional account and situation conditions.
   */
  public long countRequisicaoPrePagBySituacao(Long _codConta, Integer _codSituacao) throws SQLException
  {
    long res = 0;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      // Mirrors findRequisicaoPrePagBySituacao so the count matches the rows that method lists for
      // the same arguments.
      String query = Q_COUNT_INI + Q_FIND_PREPAG;
      if (_codConta != null) query+= Q_CONTA_FILTER;
      if (_codSituacao != null) query+= Q_WHERE_SITUACAO;
      query+=" )";

      int pos = 1;
      prepStat = conn.prepareStatement(query);
      if (_codConta != null) prepStat.setLong(pos++, _codConta.longValue());
      if (_codSituacao != null) prepStat.setInt(pos++, _codSituacao.intValue());

      ResultSet resSet = prepStat.executeQuery();
      if (resSet.next())
        res = resSet.getLong(1);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Counts the rows searchRequisicoes would return for the same filter; the filter itself must not
   * be null, because handleFilter reads it directly.
   */
  public long countSearchRequisicoes(RequisicaoSearchFilter _filter) throws SQLException
  {
    long res = 0;
    Connection conn = null;
    PreparedStatement prepStat = null;
    // The search conditions land inside the count wrapper, before the closing parenthesis appended
    // after handleFilter runs.
    StringBuffer query = new StringBuffer(Q_COUNT_INI + Q_FIND);
    ArrayList<String> params = new ArrayList<String>();
    try
    {
      // Must run before the statement is prepared, since it both completes the SQL text and fills
      // the parameter list.
      handleFilter(_filter, query, params);
      query.append(" )");
      conn = SigesNetDataUtil.getSigesConnection();
      
      prepStat = conn.prepareStatement(query.toString());
      // Every filter value is bound as a string; the conversion happens in SQL through TO_DATE or
      // TO_NUMBER, so a non-numeric value fails in the database rather than here.
      for (int i = 0; i < params.size(); i++)
        prepStat.setString(i + 1, params.get(i));
      
      ResultSet resSet = prepStat.executeQuery();
      if (resSet.next())
        res = resSet.getLong(1);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { }
    }
    return res;
  }

  /**
   * Lists an account's requests for documents of type 'D', leaving out situation 7; the account
   * must not be null.
   */
  public ArrayList<RequisicaoData> findDiplomasNotCancelados(Long _codConta) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      
      prepStat = conn.prepareStatement(Q_FIND_DIPLOMA_NOT_CANCELADO);
      prepStat.setLong(1,_codConta.longValue());

      ResultSet resSet = prepStat.executeQuery();
      // Maps each row of the result into a RequisicaoData using the superclass helper; the list is
      // built before the statement is closed in the finally block.
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Returns the request with the given number, or null when no row matches; only the first row is
   * mapped.
   */
  public RequisicaoData findRequisicao(Long _numRequisicao) throws SQLException
  {
    RequisicaoData res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(Q_FIND + Q_WHERE_NUM_REQ);
      prepStat.setLong(1, _numRequisicao.longValue());
      
      ResultSet resSet = prepStat.executeQuery();
      // The cast narrows the row object produced by the superclass helper for DATA_OBJECT_CLASS.
      if (resSet.next())
        res = (RequisicaoData) curRowData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Lists every request of one account; the account must not be null, and _orderBy may be null to
   * keep the database's own row order.
   */
  public ArrayList<RequisicaoData> findRequisicaoByConta(Long _codConta, OrderByClause _orderBy) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = Q_FIND + Q_CONTA_FILTER;
      
      // The ordering is applied to the finished text, after the account condition, so the WHERE
      // clause is complete before it is handed to prepareQuery.
      if (_orderBy != null) query = _orderBy.prepareQuery(query);
      prepStat = conn.prepareStatement(query);
      prepStat.setLong(1, _codConta.longValue());
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Lists requests with the same optional account and situation conditions as
   * countRequisicaoBySituacao, optionally ordered.
   */
  public ArrayList<RequisicaoData> findRequisicaoBySituacao(Long _codConta, Integer _codSituacao, OrderByClause _orderBy) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = Q_FIND;
      if (_codConta != null) query+= Q_CONTA_FILTER ;
      if (_codSituacao != null) query+= Q_WHERE_SITUACAO ;
      int pos = 1;
      // Ordering is applied after the filters are appended but before binding, so the positions
      // counted in pos still refer to the filter placeholders.
      if (_orderBy != null) query = _orderBy.prepareQuery(query);
      prepStat = conn.prepareStatement(query);
      if (_codConta != null) prepStat.setLong(pos++, _codConta.longValue());
      if (_codSituacao != null) prepStat.setInt(pos++, _codSituacao.intValue());

      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Pre-payment counterpart of findRequisicaoBySituacao, built on Q_FIND_PREPAG, whose columns are
   * fewer, so an ordering must only name columns that query selects.
   */
  public ArrayList<RequisicaoData> findRequisicaoPrePagBySituacao(Long _codConta, Integer _codSituacao, OrderByClause _orderBy) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      // The optional conditions are appended to the pre-payment query's open WHERE clause in the
      // same order they are bound.
      String query = Q_FIND_PREPAG;
      if (_codConta != null) query+= Q_CONTA_FILTER;
      if (_codSituacao != null) query+= Q_WHERE_SITUACAO;

      int pos = 1;
      if (_orderBy != null) query = _orderBy.prepareQuery(query);
      prepStat = conn.prepareStatement(query);
      if (_codConta != null) prepStat.setLong(pos++, _codConta.longValue());
      if (_codSituacao != null) prepStat.setInt(pos++, _codSituacao.intValue());

      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Lists an account's requests for one document, leaving out situation 7; both arguments must be
   * non-null.
   */
  public ArrayList<RequisicaoData> findRequisicoesNotCanceladasByDocumento(Long codConta, Integer codDocumento) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(Q_FIND_BY_DOC_NOT_CANCELADO);
      
      // Account binds to the first placeholder and document to the second, following their order
      // in Q_FIND_BY_DOC_NOT_CANCELADO.
      prepStat.setLong(1, codConta.longValue());
      prepStat.setInt(2, codDocumento.intValue());

      
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Lists requests outside situation 6 for one notification employee, optionally ordered; the
   * employee code must not be null.
   */
  public ArrayList<RequisicaoData> findRequisicoesNotConcluidoByFuncionario(Integer codFuncionario, OrderByClause orderBy) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      String query = Q_FIND_BY_FUNC_NOT_CONCLUIDO;
      if (orderBy != null) query = orderBy.prepareQuery(query);

      prepStat = conn.prepareStatement(query);
      
      prepStat.setInt(1, codFuncionario.intValue());
      
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
    return res;
  }

  /**
   * Uses the caller's connection, so the maximum is read inside the caller's transaction, where
   * the table lock is held; the connection is left open for the caller.
   */
  protected long getLastNumRequisicao(java.sql.Connection _conn) throws SQLException
  {
    long res = 0;
    PreparedStatement prepStat = null;
    try
    {
      prepStat = _conn.prepareStatement(Q_LAST_NUM);
      ResultSet resSet = prepStat.executeQuery();
      // No row or a NULL maximum leaves 0, so the caller's plus one starts numbering at 1.
      if (resSet.next())
        res = resSet.getLong(1);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { }
    }
    return res;
  }

  // Appends the filter conditions as placeholders and collects their values, in order, into params
  private void handleFilter(RequisicaoSearchFilter _filter, StringBuffer query, ArrayList<String> params)
  {
    // Empty and null strings both mean "no condition". TRUNC drops the time of day, so a request
    // updated in the afternoon of the bound day still passes; DataSuperior sets the earliest date
    // kept and DataInferior the latest.
    if ((_filter.getDataSuperior() != null) && (_filter.getDataSuperior().length() != 0))
    {
      query.append(" AND TRUNC(req.dt_actualizacao) >= TO_DATE(?,'DD-MM-YYYY')");
      params.add(_filter.getDataSuperior());
    }
    if ((_filter.getDataInferior() != null) && (_filter.getDataInferior().length() != 0))
    {
      query.append(" AND TRUNC(req.dt_actualizacao) <= TO_DATE(?,'DD-MM-YYYY')");
      params.add(_filter.getDataInferior());
    }
    if ((_filter.getCodEmolumento() != null) && (_filter.getCodEmolumento().length() != 0))
    {
      query.append(" AND ITEM.CD_PRODUTO = TO_NUMBER(?)");
      params.add(_filter.getCodEmolumento());
    }

    if ((_filter.getDescricao() != null) && (_filter.getDescricao().length() != 0))
    {
      // Case-insensitive substring match: the value is wrapped in '%' in SQL, so the text "cert"
      // matches any summary containing "CERT" in any letter case.
      query.append(" AND ").append("upper(DOC.RESUMO)").append(" like upper('%' || ? || '%')");
      params.add(_filter.getDescricao());
    }
    // Course and student are only applied together; if either is missing, neither condition is
    // added. Course is added to params before student, matching the placeholder order in the
    // appended text.
    if ((_filter.getCodALuno() != null) && (_filter.getCodALuno().length() != 0) && 
      (_filter.getCodCurso() != null) && (_filter.getCodCurso().length() != 0))
    {
      query.append(" AND ").append("CONTAS.CD_CURSO = TO_NUMBER(?)").append(" AND CONTAS.CD_ALUNO = TO_NUMBER(?)");
      params.add(_filter.getCodCurso());
      params.add(_filter.getCodALuno());
    }
    if ((_filter.getCodSituacao() != null) && (_filter.getCodSituacao().length() != 0))
    {
      query.append(" AND req.cd_situacao_requisicao").append(" = TO_NUMBER(?)");
      params.add(_filter.getCodSituacao());
    }
    
    if ((_filter.getCodFuncionario() != null) && (_filter.getCodFuncionario().length() != 0))
    {
      query.append(" AND NVL (doc.cd_funcionario_notificar, grupo.cd_funcionario_notificar)").append(" = TO_NUMBER(?)");
      params.add(_filter.getCodFuncionario());
    }

    if ((_filter.getModoEntrega() != null) && (_filter.getModoEntrega().length() != 0))
    {
      query.append(" AND entrega.cd_modo_entrega").append(" = TO_NUMBER(?)");
      params.add(_filter.getModoEntrega());
    }
    if ((_filter.getModoPagamento() != null) && (_filter.getModoPagamento().length() != 0))
    {
      query.append(" AND pagamento.cd_modo_pagamento").append(" = TO_NUMBER(?)");
      params.add(_filter.getModoPagamento());
    }
    // Calls the reference package function for every candidate row, and the given reference is
    // converted with TO_NUMBER before being compared.
    if ((_filter.getRefMB() != null) && (_filter.getRefMB().length() != 0))
    {
      query.append(" AND CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ITEM.ID_IFINANCEIRA  ,REQ.NR_CONTA,REQ.ITEM_CONTA)" ).
        append(" = TO_NUMBER(?)");
      params.add(_filter.getRefMB());
    }

    if ((_filter.getGrupoDocumento() != null) && (_filter.getGrupoDocumento().length() != 0))
    {
      query.append(" AND GRUPO.CD_GRUPO_DOCUMENTO").append(" = TO_NUMBER(?)");
      params.add(_filter.getGrupoDocumento());
    }
  }

  /**
   * Public entry point that owns the transaction: the optional item insert and the request insert
   * commit together or not at all, and the table lock taken inside ends with that transaction.
   */
  public Long[] insertRequisicao(RequisicaoData _requisicao) throws SQLException
  {
    Connection conn = SigesNetDataUtil.getSigesConnection();
    // Auto-commit must be off, otherwise the table lock would be released after its own statement,
    // before the maximum is read and the row inserted.
    conn.setAutoCommit(false);
    Long[] result = null;
    try
    {
      result = insertRequisicao(_requisicao, conn);
      conn.commit();
    }
    finally
    {
      // On a failure this undoes whatever the transaction wrote, the item included; after a
      // successful commit there is nothing left to undo.
      try { conn.rollback(); } catch (Throwable e) { }
      try { conn.close(); } catch (Throwable e) { }
    }
    return result;
  }

  /**
   * Inserts one request on the caller's connection without committing and returns a two-element
   * array: the created current-account item id (null when none was created) and the new request
   * number. The request's code fields must hold numeric strings; parseInt or parseLong throws
   * NumberFormatException otherwise, before anything is written to the request table.
   */
  protected Long[] insertRequisicao(RequisicaoData _requisicao, Connection conn) throws SQLException
  {
    Long[] res = new Long[2];
    PreparedStatement prepStat = null;
    PreparedStatement lockStat = null;
    try
    {
      // The document is looked up by document and course code, and decides below whether an item
      // is charged and which initial situation the request gets.
      DocumentoData documento = DocumentoOracleHome.getHome().findDocumento(Integer.valueOf(_requisicao.getCodDocumento()), 
        Integer.valueOf(_requisicao.getCodCurso()));
      // Only a document with a non-empty emolument code creates a current-account item, and it is
      // inserted on the same connection so it joins this transaction.
      if ((documento.getCodEmolumento() != null) && (documento.getCodEmolumento().length() != 0))
      {
        ItemContaCorrenteData item = new ItemContaCorrenteData();
        item.setCodConta(_requisicao.getCodConta());
        item.setDescricao(documento.getDescricaoDocumento());
        item.setQuantidade(_requisicao.getQuantidade());
        res[0] = ItemContaCorrenteOracleHome.getHome().insertItemContaCorrente(item, 
          Integer.valueOf(_requisicao.getCodDocumento()), Integer.valueOf(_requisicao.getCodCurso()), conn);
      }
      else {
        res[0] = null;
      }
      prepStat = conn.prepareStatement(Q_INSERT);
      // Parameters 2 to 7 are bound first; the request number at position 1 is only known after
      // the lock is taken below.
      prepStat.setLong(2, Long.parseLong(_requisicao.getCodConta()));
      // Without an item, the item column is stored as SQL NULL, which the outer joins in the read
      // queries allow.
      if (res[0] == null)
        prepStat.setNull(3, 2);
      else
        prepStat.setLong(3, res[0].longValue());
      prepStat.setInt(4, Integer.parseInt(_requisicao.getCodDocumento()));
      prepStat.setInt(5, Integer.parseInt(_requisicao.getCodModoPagamento()));
      prepStat.setInt(6, Integer.parseInt(_requisicao.getCodModoEntrega()));
      // A document whose Validar is "S" starts in situation 1, any other value in situation 2.
      if (documento.getValidar().equals("S"))
        prepStat.setInt(7, 1);
      else {
        prepStat.setInt(7, 2);
      }
      
      long numRequisicao;
      // the new number is the current maximum plus one, so reading it and inserting must not interleave:
      // the table stays locked until the request's transaction ends (taken before the monitor, which a
      // transaction inserting several requests takes again while it holds the table)
      lockStat = conn.prepareStatement(Q_LOCK);
      lockStat.execute();
      synchronized (this)
      {
        // With a current maximum of 41, the new request gets number 42; the lock keeps other
        // connections from inserting between the read and the insert.
        numRequisicao = getLastNumRequisicao(conn) + 1L;
        prepStat.setLong(1, numRequisicao);
        prepStat.executeUpdate();
      }
      // Index 1 carries the request number, index 0 the item id set earlier.
      res[1] = new Long(numRequisicao);
      
      // The caller's data object also receives the new number, as a decimal string.
      _requisicao.setNumRequisicao(numRequisicao+"");
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { }
      try { if (lockStat != null) lockStat.close(); } catch (Throwable e) { }
    }
    return res;
  }

  /**
   * Inserts every given request in one transaction: if any insert throws, the finally block rolls
   * back all of them, items included.
   */
  public Long insertRequisicoes(RequisicaoData[] _requisicoes) throws SQLException
  {
    Connection conn = SigesNetDataUtil.getSigesConnection();
    Long refMB = null;
    try
    {
      // Auto-commit is switched off before the first insert, so the table lock taken by the first
      // request stays held through the later ones.
      conn.setAutoCommit(false);
      ArrayList<Long> itemsMB = new ArrayList<Long>();
      for (int i = 0; i < _requisicoes.length; i++)
      {
        Long[] ids = insertRequisicao(_requisicoes[i], conn);
        if(_requisicoes[i].getCodModoPagamento().equals(ModoPagamentoData.MULTIBANCO))
        	itemsMB.add(ids[0]);
      }
      conn.commit();
    }
    finally
    {
      try { conn.rollback(); } catch (Throwable e) { }
      try { conn.close(); } catch (Throwable e) { }
    }
    
    return refMB;
  }

  /**
   * Lists the requests that match the search filter, using the same conditions and bound values as
   * countSearchRequisicoes.
   */
  public ArrayList<RequisicaoData> searchRequisicoes(RequisicaoSearchFilter _filter, OrderByClause _orderBy) throws SQLException
  {
    ArrayList<RequisicaoData> res = null;
    Connection conn = null;
    PreparedStatement prepStat = null;
    StringBuffer query = new StringBuffer(Q_FIND);
    ArrayList<String> params = new ArrayList<String>();
    try
    {
      handleFilter(_filter, query, params);
      conn = SigesNetDataUtil.getSigesConnection();
      String queryOrder = query.toString();
      // The ordering is applied to the text after every filter condition, so the placeholders keep
      // the positions recorded in params.
      if (_orderBy != null) queryOrder = _orderBy.prepareQuery(queryOrder);
      prepStat = conn.prepareStatement(queryOrder);
      // Values are bound in the order handleFilter added them, the only order that matches the
      // placeholders.
      for (int i = 0; i < params.size(); i++)
        prepStat.setString(i + 1, params.get(i));
      
      ResultSet resSet = prepStat.executeQuery();
      res = curListRowsData(resSet, DATA_OBJECT_CLASS);
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { }
    }
    return res;
  }

  /**
   * Sets the situation code of one request; both arguments must be non-null, since they are
   * unboxed when bound.
   */
  public void updateSituacao(Long _numRequisicao, Integer _codSituacao) throws SQLException
  {
    Connection conn = null;
    PreparedStatement prepStat = null;
    try
    {
      conn = SigesNetDataUtil.getSigesConnection();
      prepStat = conn.prepareStatement(Q_UPDATE_SITUACAO);
      prepStat.setInt(1, _codSituacao.intValue());
      prepStat.setLong(2, _numRequisicao.longValue());
      
      // The affected-row count is not checked, so an unknown request number changes nothing and
      // raises no error.
      prepStat.executeUpdate();
    }
    finally
    {
      try { if (prepStat != null) prepStat.close(); } catch (Throwable e) { } 
      try { if (conn != null) conn.close(); } catch (Throwable e) { } 
    }
  }
}
