/*
 * Reads and counts the items of a conta corrente in Oracle, and inserts one emolument item, on
 * behalf of the inherited ItemContaCorrenteHome contract. Most public methods follow the same
 * path: take a connection from SigesNetDataUtil, pick one of the static SQL strings (sometimes
 * extended with optional AND clauses, an ORDER BY, or passed through OrderByClause.prepareQuery),
 * bind the '?' markers in the same order they were appended, run it, and map rows into
 * ItemContaCorrenteData through the inherited curRowData or curListRowsData helpers. The finally
 * blocks close the statement and the connection the method opened. The only instance is a static
 * singleton whose fields are all constant strings, so calls share no mutable state. The insert is
 * the exception: it works on a connection owned by the caller, consults the document and conta
 * homes first, runs a PL/SQL block and then rewrites the new item's amount.
 */
package model.cxa.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.ContaCorrenteData;
import model.cxa.DocumentoData;
import model.cxa.ItemContaCorrenteData;

import util.sql.OrderByClause;

/**
 * Inherits DATA_OBJECT_CLASS and the row-mapping helpers from ItemContaCorrenteHome; every query
 * below aliases its columns with the names those helpers receive, so renaming an alias changes
 * what reaches the data objects.
 */
public class ItemContaCorrenteOracleHome extends ItemContaCorrenteHome {

	final private static String A_Q_COUNT_ITEMS = "select count(*) FROM CXA.T_ITEMSCC ITEMCC WHERE 1=1";
	/**
	 * Lists the items linked to one recebimento by joining T_RECEB_ITEMS to the V_VWITEMSCC view
	 * on conta and item; "unique" is Oracle's synonym for DISTINCT, so an item linked several
	 * times to the same recebimento appears once. Binds conta first, then recebimento number.
	 */
	final private static String A_Q_FIND_BY_CONTA_RECEB = "select "
			+ "unique items.ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(items.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(items.TOTAL, " + "items.CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF("
			+ "items.TOTAL, items.CD_MOEDA)) as DescTotal, "
			+ "items.DS_ITEM as Descricao, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(items.NR_CONTA, items.ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(items.NR_CONTA, items.ITEM_CONTA),'dd-MM-yyyy') "
			+ "as DataUltimoRecebimento, " + "items.CD_TIPO_ITEM as Tipo, " + "items.CD_PRODUTO as Produto, "
			+ "items.NR_ITEM as NumItem " + "from "
			+ "cxa.T_RECEB_ITEMS recebitems, cxa.V_VWITEMSCC items " + "where "
			+ "recebitems.NR_CONTA=? and " + "NR_RECEBIMENTO=? and " + "items.NR_CONTA=recebitems.NR_CONTA and "
			+ "recebitems.ITEM_CONTA=items.ITEM_CONTA";
	final private static String A_Q_FIND_TOTAIS = "SELECT "
			+ "P.NR_CONTA as  CodConta "
			+ ",P.ITEM_CONTA as ItemConta "
			+ ",P.DS_ITEM as Descricao "
			+ ", CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,P.NR_CONTA,P.ITEM_CONTA) as RefMB "
			+ ",P.TOTAL as Total " + ",P.TOTAL_FALTA as TotalDivida " + ",P.RECEBIDO as TotalPago "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL) as DescTotal "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL_FALTA) as DescTotalDivida "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.RECEBIDO) as DescTotalPago "
			+ ",TO_CHAR(p.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento "
			+ ",siges.p_manu_siges.dias_uteis(p.DT_VENCIMENTO,sysdate) as Atraso "
			+ ",cxa.p_manu_cxa.ITEM_PAGO(p.NR_CONTA,P.ITEM_CONTA) as Pago "
			+ ",TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(p.NR_CONTA,P.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",siges.p_calc.lect_formatado(p.CD_LECT_ALU) as  AnoLectivo " + ",P.CD_TIPO_ITEM as Tipo "
			+ ",P.CD_PRODUTO as  Produto "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT "
			+ "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = P.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = P.CD_LECT_ALU  " + "AND    M.CD_PRECO       = P.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = P.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = P.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = P.NR_ITEM  " + "AND    M.NR_PRESTACAO   = P.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "NR_ITEM as NumItem " + "FROM   VWITEMS_DIVIDA P  "
			+ "WHERE    P.CD_ANULADO     = 'N' ";
	/**
	 * Compares truncated dates, so an item due later today still passes; for example, an item due
	 * at 18:00 today gives trunc(due) equal to trunc(sysdate) and is kept. Adds no bind marker.
	 */
	final private static String A_WHERE_DATE_VALID = " AND trunc(ITEMCC.DT_VENCIMENTO) >= trunc (sysdate)";
	/**
	 * Filters on ITEMCC.NR_CONTA and so needs the ITEMCC alias, which the Q_FIND_REF_MB join
	 * provides; the count queries use COUNT_WHERE_NR_CONTA instead because their base form has
	 * only the REFITEM table.
	 */
	final private static String A_WHERE_NR_CONTA = " AND ITEMCC.NR_CONTA = ?";
	final private static String COUNT_WHERE_NR_CONTA = " AND REFITEM.NR_CONTA = ?";
	/**
	 * Default ordering for findItemsByRefMB: by reference number, then by due date within a
	 * reference.
	 */
	final private static String ORDERBY_NR_REFMB = " ORDER BY  REFER.NR_REFERENCIA, ITEMCC.DT_VENCIMENTO ASC";
	/**
	 * Counts rows of the base table with the same conta, product and type 'P' filters that
	 * Q_FIND_BY_CONTA_PROPINA applies to the V_VWITEMSCC view.
	 */
	final private static String Q_COUNT_BY_CONTA_PROPINA = "select count(*) FROM CXA.T_ITEMSCC ITEMCC "
			+ "WHERE 1=1 AND ITEMCC.NR_CONTA = ? "
			+ "AND ITEMCC.CD_PRODUTO = ? AND ITEMCC.CD_TIPO_ITEM = 'P'";
	/**
	 * Wraps the whole distinct select of A_Q_FIND_BY_CONTA_RECEB inside count(*), so the count
	 * equals the number of rows the list returns after duplicates are removed; the two strings
	 * must be edited together to stay in step.
	 */
	final private static String Q_COUNT_BY_CONTA_RECEB = "select count(*) from (select " + "unique items.ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(items.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(items.TOTAL, " + "items.CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(" + "items.TOTAL, items.CD_MOEDA)) as DescTotal, "
			+ "items.DS_ITEM as Descricao, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(items.NR_CONTA, items.ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(items.NR_CONTA, items.ITEM_CONTA),'dd-MM-yyyy') "
			+ "as DataUltimoRecebimento, " + "items.CD_TIPO_ITEM as Tipo, " + "items.CD_PRODUTO as Produto, "
			+ "items.NR_ITEM as NumItem " + "from "
			+ "cxa.T_RECEB_ITEMS recebitems, cxa.V_VWITEMSCC items " + "where " + "recebitems.NR_CONTA=? and "
			+ "NR_RECEBIMENTO=? and " + "items.NR_CONTA=recebitems.NR_CONTA and "
			+ "recebitems.ITEM_CONTA=items.ITEM_CONTA)";
	/**
	 * Counts rows of V_VWITEMS_DIVIDA for one conta, leaving out items of type 'M'.
	 */
	final private static String Q_COUNT_ITEMS_DIVIDA = "SELECT count(*) from cxa.V_VWITEMS_DIVIDA "
			+ "where NR_CONTA=? " + "AND CD_TIPO_ITEM <> 'M'";
	/**
	 * Base count with only the REFITEM link table, used when no filter needs the item columns;
	 * each optional filter is appended after WHERE 1=1 as an AND clause.
	 */
	final private static String Q_COUNT_ITEMS_REFMB = "select count(*) "
			+ "FROM CXA.T_REFERENCIA_ITEMSCC REFITEM WHERE 1=1";
	/**
	 * Join variant of the count: brings in T_ITEMSCC as ITEMCC, matched on conta, financial
	 * institution and item, so the lectivo, description and type filters can refer to ITEMCC
	 * columns.
	 */
	final private static String Q_COUNT_ITEMS_REFMB_ITEMCC = "select count(*) "
			+ "FROM CXA.T_REFERENCIA_ITEMSCC REFITEM, CXA.T_ITEMSCC ITEMCC WHERE 1=1"
			+ " AND ITEMCC.NR_CONTA = REFITEM.NR_CONTA AND ITEMCC.ID_IFINANCEIRA = REFITEM.ID_IFINANCEIRA"
			+ " AND ITEMCC.ITEM_CONTA = REFITEM.ITEM_CONTA";
	/**
	 * Counts type 'P' items for one conta and CD_LECT_ALU whose ITEM_ACERTO is null, the same row
	 * set Q_FIND_PROPINAS_BY_CONTA_LECTIVO lists from the view.
	 */
	final private static String Q_COUNT_PROPINAS_BY_CONTA_LECTIVO = "select count(*) FROM CXA.T_ITEMSCC ITEMCC "
			+ "WHERE 1=1 AND ITEMCC.NR_CONTA = ? AND ITEMCC.CD_TIPO_ITEM='P' AND ITEMCC.CD_LECT_ALU = ? "
			+ "AND ITEM_ACERTO IS NULL ";
	/**
	 * Counts type 'P' rows of V_VWITEMS_DIVIDA for one conta; no CD_ANULADO condition is applied
	 * here.
	 */
	final private static String Q_COUNT_PROPINAS_DIVIDA = "select count(*) from "
			+ "cxa.V_VWITEMS_DIVIDA where CD_TIPO_ITEM = 'P' and NR_CONTA=?";
	/**
	 * Window runs from today inclusive up to the truncated date SIGES.P_CALC.DEVOLVE_DATA_FINAL
	 * returns for sysdate and the second bind; unlike Q_FIND_PROPINAS_VENCER it starts today
	 * rather than tomorrow and does not test ITEM_PAGO, so count and list can differ.
	 */
	final private static String Q_COUNT_PROPINAS_VENCER = "select count(*) from "
			+ "cxa.V_VWITEMSCC where CD_TIPO_ITEM = 'P' and NR_CONTA=? "
			+ "and trunc(DT_VENCIMENTO) between trunc(sysdate) and trunc(SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate, ?))";
	/**
	 * Shared select list over V_VWITEMSCC. Multa sums TOTAL_FALTA of type 'M' rows that match this
	 * item on conta, CD_LECT_ALU, CD_PRECO, CD_PRODUTO, CD_MODALIDADE, NR_ITEM and NR_PRESTACAO,
	 * with NVL turning "no match" into 0 before formatting; TotalDivida is TOTAL minus VALOR_PAGO,
	 * converted per CD_MOEDA. Ends in WHERE 1=1 so callers append filters starting with AND.
	 */
	final private static String Q_FIND = "select " + "NR_CONTA as CodConta, CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(DT_VENCIMENTO,'dd/MM/yyyy') as DataVencimento, "
			+ "TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimentoFormato3, " + "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(" + "VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, " + "TOTAL AS TotalValor, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL," + "CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT " + "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  " + "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  " + "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, " + "CD_PRODUTO as Produto, " + "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( " + "TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), "
			+ "CD_MOEDA )) as DescTotalDivida " + "FROM CXA.V_VWITEMSCC ITEMCC " + "WHERE 1=1 ";
	/**
	 * Same select list as Q_FIND, narrowed to one conta and one item; binds conta first, then
	 * item.
	 */
	final private static String Q_FIND_BY_CONTA_ITEM = "select "
			+ "NR_CONTA as CodConta, CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(DT_VENCIMENTO,'dd/MM/yyyy') as DataVencimento, "
			+ "TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimentoFormato3, " + "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(" + "VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, " + "TOTAL AS TotalValor, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL," + "CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT " + "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  " + "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  " + "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, " + "CD_PRODUTO as Produto, " + "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( " + "TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), "
			+ "CD_MOEDA )) as DescTotalDivida " + "FROM CXA.V_VWITEMSCC ITEMCC " + "WHERE 1=1 "
			+ " AND ITEMCC.NR_CONTA = ? AND ITEMCC.ITEM_CONTA = ?";
	/**
	 * Same select list as Q_FIND, for one conta and one product among type 'P' items; the product
	 * is bound as an int.
	 */
	final private static String Q_FIND_BY_CONTA_PROPINA = "select " + "NR_CONTA as CodConta, CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(DT_VENCIMENTO,'dd/MM/yyyy') as DataVencimento, "
			+ "TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimentoFormato3, " + "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(" + "VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, " + "TOTAL AS TotalValor, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL," + "CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT " + "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  " + "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  " + "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, " + "CD_PRODUTO as Produto, " + "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( " + "TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), "
			+ "CD_MOEDA )) as DescTotalDivida " + "FROM CXA.V_VWITEMSCC ITEMCC " + "WHERE 1=1 "
			+ " AND ITEMCC.NR_CONTA = ? AND ITEMCC.CD_PRODUTO = ? AND ITEMCC.CD_TIPO_ITEM = 'P'";
	/**
	 * For each RefMB computed from institution, conta and item, returns the earliest due date that
	 * is not before today, as yyyy-MM-dd. Example: items of one reference due on 2 and 9 days from
	 * now give the first of those dates; a reference whose items are all overdue yields no row.
	 */
	final private static String Q_FIND_DATA_LIMITE_REFMB = " select CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,NR_CONTA,ITEM_CONTA) as RefMB "
			+ ",TO_CHAR(MIN(DT_VENCIMENTO),'yyyy-MM-dd') as DataLimite FROM CXA.V_VWITEMSCC ITEMCC WHERE 1=1  AND ITEMCC.NR_CONTA = ? AND trunc(ITEMCC.DT_VENCIMENTO) >= trunc (sysdate) group by CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,NR_CONTA,ITEM_CONTA) ";
	/**
	 * Reads V_VWITEMS_DIVIDA, where the outstanding (TOTAL_FALTA) and received (RECEBIDO) amounts
	 * come from the view rather than being computed as in Q_FIND; Atraso counts working days from
	 * the due date to now via dias_uteis. Dates here use dd-MM-yyyy, not the dd/MM/yyyy of Q_FIND.
	 */
	final private static String Q_FIND_ITEMS_DIVIDA = "SELECT "
			+ "P.NR_CONTA as  CodConta "
			+ ",P.ITEM_CONTA as ItemConta "
			+ ",P.DS_ITEM as Descricao "
			+ ", CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,P.NR_CONTA,P.ITEM_CONTA) as RefMB "
			+ ",P.TOTAL as Total " + ",P.TOTAL_FALTA as TotalDivida " + ",P.RECEBIDO as TotalPago "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL) as DescTotal "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL_FALTA) as DescTotalDivida "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.RECEBIDO) as DescTotalPago "
			+ ",TO_CHAR(p.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento "
			+ ",siges.p_manu_siges.dias_uteis(p.DT_VENCIMENTO,sysdate) as Atraso "
			+ ",cxa.p_manu_cxa.ITEM_PAGO(p.NR_CONTA,P.ITEM_CONTA) as Pago "
			+ ",TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(p.NR_CONTA,P.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",siges.p_calc.lect_formatado(p.CD_LECT_ALU) as  AnoLectivo " + ",P.CD_TIPO_ITEM as Tipo "
			+ ",P.CD_PRODUTO as  Produto "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT " + "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = P.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = P.CD_LECT_ALU  " + "AND    M.CD_PRECO       = P.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = P.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = P.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = P.NR_ITEM  " + "AND    M.NR_PRESTACAO   = P.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "NR_ITEM as NumItem " + "FROM   VWITEMS_DIVIDA P  "
			+ "WHERE    P.CD_ANULADO     = 'N' "
			+ " AND P.NR_CONTA=? ";
	/**
	 * Same select list as Q_FIND for type 'P' items of one conta and CD_LECT_ALU with ITEM_ACERTO
	 * null; unlike the other find queries it already ends with its own ORDER BY on Produto and
	 * Descricao, and that text is what OrderByClause.prepareQuery receives.
	 */
	final private static String Q_FIND_PROPINAS_BY_CONTA_LECTIVO = "select " + "NR_CONTA as CodConta, CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) as RefMB, ITEM_CONTA as ItemConta, "
			+ "TO_CHAR(DT_VENCIMENTO,'dd/MM/yyyy') as DataVencimento, "
			+ "TO_CHAR(DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimentoFormato3, " + "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(VL_MONTANTE,CD_MOEDA) as ValorMontante, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(" + "VL_MONTANTE,CD_MOEDA)) as DescValorMontante, "
			+ "PCT_ACRESCIMO as PctAcrescimo, " + "PCT_DESCONTO as PctDesconto, " + "PCT_IVA as PctIva, "
			+ "DS_ITEM as Descricao, " + "NR_PRESTACAO as Prestacao, " + "CD_MODALIDADE as Modalidade, "
			+ "CD_ANULADO as Anulado, " + "NR_QUANTIDADE as Quantidade, " + "OBSERVACOES as Observacoes, "
			+ "cxa.p_manu_cxa.DEVOLVE_DS_ITEM_FACTURADO(ITEM_FACTURADO) as Facturado, "
			+ "DS_TIPO_ITEM as DescTipo, " + "DIVIDA as Divida, " + "TOTAL AS TotalValor, "
			+ "cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,CD_MOEDA) as Total, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(cxa.p_manu_cxa.CONVERTE_MOEDA_REF(TOTAL,"
			+ "CD_MOEDA)) as DescTotal, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') "
			+ "as DataUltimoRecebimento "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT " + "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = ITEMCC.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = ITEMCC.CD_LECT_ALU  " + "AND    M.CD_PRECO       = ITEMCC.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = ITEMCC.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = ITEMCC.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = ITEMCC.NR_ITEM  " + "AND    M.NR_PRESTACAO   = ITEMCC.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, "
			+ "CD_TIPO_ITEM as Tipo, " + "CD_PRODUTO as Produto, " + "NR_ITEM as NumItem, "
			+ "CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA) as TotalPago, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(CXA.P_MANU_CXA.VALOR_PAGO_REF( NR_CONTA, ITEM_CONTA)) as DescTotalPago, "
			+ "MANU_CXA.CONVERTE_MOEDA_REF_SUM( TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), CD_MOEDA ) as TotalDivida, "
			+ "MANU_CXA.DEVOLVE_DS_PROPINA(CD_PRODUTO) AS DsPropina, "
			+ "cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( " + "TOTAL - MANU_CXA.VALOR_PAGO(NR_CONTA,ITEM_CONTA), "
			+ "CD_MOEDA )) as DescTotalDivida " + "FROM CXA.V_VWITEMSCC ITEMCC " + "WHERE 1=1 "
			+ " AND ITEMCC.NR_CONTA = ? AND ITEMCC.CD_TIPO_ITEM='P' "
			+ "AND ITEMCC.CD_LECT_ALU = ? AND ITEM_ACERTO IS NULL " + "order by Produto,Descricao";
	/**
	 * Ends with the NR_CONTA marker so findPropinasDivida can append an optional CD_LECT_ALU
	 * condition after it; restricts to type 'P' and CD_ANULADO 'N'.
	 */
	final private static String Q_FIND_PROPINAS_DIVIDA = "SELECT "
			+ "P.NR_CONTA as  CodConta "
			+ ",P.ITEM_CONTA as ItemConta "
			+ ",P.DS_ITEM as Descricao "
			+ ", CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,P.NR_CONTA,P.ITEM_CONTA) as RefMB "
			+ ",P.TOTAL as Total " + ",P.TOTAL_FALTA as TotalDivida " + ",P.RECEBIDO as TotalPago "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL) as DescTotal "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.TOTAL_FALTA) as DescTotalDivida "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(p.RECEBIDO) as DescTotalPago "
			+ ",TO_CHAR(p.DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento "
			+ ",siges.p_manu_siges.dias_uteis(p.DT_VENCIMENTO,sysdate) as Atraso "
			+ ",cxa.p_manu_cxa.ITEM_PAGO(p.NR_CONTA,P.ITEM_CONTA) as Pago "
			+ ",TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(p.NR_CONTA,P.ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento "
			+ ",siges.p_calc.lect_formatado(p.CD_LECT_ALU) as  AnoLectivo " + ",P.CD_TIPO_ITEM as Tipo "
			+ ",P.CD_PRODUTO as  Produto "
			+ ",cxa.p_manu_cxa.desc_moeda_ref(NVL((SELECT " + "sum ( M.TOTAL_FALTA) FROM   VWITEMS_DIVIDA M  "
			+ "WHERE  M.CD_TIPO_ITEM   = 'M'  AND    M.NR_CONTA       = P.NR_CONTA  "
			+ "AND    M.CD_LECT_ALU    = P.CD_LECT_ALU  " + "AND    M.CD_PRECO       = P.CD_PRECO  "
			+ "AND    M.CD_PRODUTO     = P.CD_PRODUTO  " + "AND    M.CD_MODALIDADE  = P.CD_MODALIDADE  "
			+ "AND    M.NR_ITEM        = P.NR_ITEM  " + "AND    M.NR_PRESTACAO   = P.NR_PRESTACAO "
			+ "),'0') ) as Multa, " + "NR_ITEM as NumItem " + "FROM   VWITEMS_DIVIDA P  "
			+ "WHERE    P.CD_ANULADO     = 'N' " + " AND P.CD_TIPO_ITEM = 'P' " + "AND P.NR_CONTA=?";
	/**
	 * One row per formatted lectivo year for the conta, with the summed TOTAL_FALTA both raw and
	 * formatted; grouping uses the formatted value, so lectivo codes that format alike fall into
	 * the same row.
	 */
	final private static String Q_FIND_PROPINAS_DIVIDA_GROUP_ANO = "select "
			+ "    NR_CONTA as CodConta "
			+ "   ,SUM(TOTAL_FALTA) as TotalDivida "
			+ "   ,cxa.p_manu_cxa.desc_moeda_ref(SUM(TOTAL_FALTA)) as DescTotalDivida "
			+ "   ,siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo " + "from "
			+ "cxa.V_VWITEMS_DIVIDA " + "where "
			+ "    CD_TIPO_ITEM = 'P' and "
			+ "    NR_CONTA=? " + "group by "
			+ "    NR_CONTA, "
			+ "    siges.p_calc.lect_formatado(CD_LECT_ALU)";
	/**
	 * Unpaid type 'P' items due from tomorrow, since trunc(sysdate)+1 leaves out today, up to
	 * trunc(DEVOLVE_DATA_FINAL(sysdate+1, days)); DescTotalDivida is TOTAL_REF minus
	 * VALOR_PAGO_REF. Binds conta first, then the day count.
	 */
	final private static String Q_FIND_PROPINAS_VENCER = "select " + "NR_CONTA as CodConta, " + "ITEM_CONTA as ItemConta, "
			+ "DS_ITEM as Descricao, " + "CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA,NR_CONTA,ITEM_CONTA) as RefMB, "
			+ "TOTAL as Total, " + "cxa.p_manu_cxa.desc_moeda_ref(TOTAL) as DescTotal, "
			+ "TO_CHAR(DT_VENCIMENTO,'dd-MM-yyyy') as DataVencimento, "
			+ "cxa.p_manu_cxa.ITEM_PAGO(NR_CONTA, ITEM_CONTA) as Pago, "
			+ "TO_CHAR(cxa.p_manu_cxa.DATA_EXTRACTO(NR_CONTA, ITEM_CONTA),'dd-MM-yyyy') as DataUltimoRecebimento, "
			+ "siges.p_calc.lect_formatado(CD_LECT_ALU) as AnoLectivo, " + "CD_TIPO_ITEM as Tipo, "
			+ "CD_PRODUTO as Produto, " + "NR_ITEM as NumItem, "
			+ "cxa.p_manu_cxa.desc_moeda_ref( " + "TOTAL_REF  - MANU_CXA.VALOR_PAGO_REF (NR_CONTA,ITEM_CONTA) " + ") as DescTotalDivida "
			+ "from " + "cxa.V_VWITEMSCC " + "where " + "CD_TIPO_ITEM = 'P' and " + "NR_CONTA=? and "
			+ "trunc(DT_VENCIMENTO) between trunc(sysdate)"
			+ "+1/*Nao contar o proprio dia*/ and "
			+ "trunc(SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate"
			+ "+1/*Nao contar o proprio dia*/, ?)) AND " + "MANU_CXA.ITEM_PAGO(NR_CONTA,ITEM_CONTA) = 'N'";
	// Atencao, a proxima query se tiver alguma query com o ORDER BY deve ser reconstruida para ter a condicao validade:
	final private static String Q_FIND_REF_MB = "select " + " cxa.p_manu_cxa.desc_moeda_ref(MANU_CXA.CONVERTE_MOEDA_REF_SUM( "
			+ "ITEMCC.VL_TOTAL  - MANU_CXA.VALOR_PAGO(ITEMCC.NR_CONTA,ITEMCC.ITEM_CONTA), " + "ITEMCC.CD_MOEDA )) as DescTotalDivida, "
			+ " CD_LECT_ALU AS AnoLectivo, "
			+ " ITEMCC.ITEM_CONTA AS ItemConta, "
			+ " TO_CHAR(REFER.DT_LIM_PAG,'yyyy') AS AnoCivil, " + " MANU_CXA.CONVERTE_MOEDA_REF_SUM("
			+ " ITEMCC.VL_TOTAL - MANU_CXA.VALOR_PAGO(ITEMCC.NR_CONTA,ITEMCC.ITEM_CONTA), ITEMCC.CD_MOEDA ) as TotalDivida, "
			+ " REFER.REFERENCIA_FMT as RefMB ," + " TO_CHAR(ITEMCC.DT_VENCIMENTO,'yyyy-MM-dd') as DataVencimento ,"
			+ " TO_CHAR(REFER.DT_INI_PAG,'yyyy-MM-dd') as DataInicioPagamento ,"
			+ " TO_CHAR(REFER.DT_LIM_PAG,'yyyy-MM-dd') as DataLimite ,"
			+ " cxa.p_manu_cxa.CONVERTE_MOEDA_REF(ITEMCC.VL_MONTANTE,ITEMCC.CD_MOEDA) as ValorMontante ,"
			+ " ITEMCC.DS_ITEM as Descricao ," + " ITEMCC.NR_QUANTIDADE as Quantidade, "
			+ " cxa.p_manu_cxa.DEVOLVE_ENTIDADE(ITEMCC.ID_IFINANCEIRA) as NrEntidade, "
			+ " CALC_REFERENCIASMB.VALOR_REFMB(ITEMCC.ID_IFINANCEIRA, REFER.NR_REFERENCIA) -"
			+ " CALC_REFERENCIASMB.VALOR_PAGO_REFMB(ITEMCC.ID_IFINANCEIRA, REFER.NR_REFERENCIA) TotalDividaRefMB,"
			+ " CALC_REFERENCIASMB.VALOR_REFMB(ITEMCC.ID_IFINANCEIRA, REFER.NR_REFERENCIA) as ValorRefMB," + " CXA.P_MANU_CXA.DESC_MOEDA_REF("
			+ "CALC_REFERENCIASMB.VALOR_REFMB(ITEMCC.ID_IFINANCEIRA,REFER.NR_REFERENCIA) -"
			+ " CALC_REFERENCIASMB.VALOR_PAGO_REFMB(ITEMCC.ID_IFINANCEIRA,REFER.NR_REFERENCIA))" + "DescTotalDividaRefMB " + " FROM"
			+ " CXA.t_Itemscc ITEMCC," + " CXA.t_referencias REFER," + " CXA.T_REFERENCIA_ITEMSCC REFITEM" + " WHERE"
			+ " ITEMCC.CD_ANULADO = 'N'" + " AND cxa.p_manu_cxa.ITEM_PAGO(ITEMCC.NR_CONTA, ITEMCC.ITEM_CONTA) = 'N' "
			+ " AND ITEMCC.NR_CONTA = REFITEM.NR_CONTA" + " AND ITEMCC.ID_IFINANCEIRA = REFITEM.ID_IFINANCEIRA"
			+ " AND ITEMCC.ITEM_CONTA = REFITEM.ITEM_CONTA" + " AND REFITEM.NR_REFERENCIA = REFER.NR_REFERENCIA"
			+ " AND REFITEM.ID_IFINANCEIRA = REFER.ID_IFINANCEIRA" + " AND REFITEM.NR_CONTA = REFER.NR_CONTA" + " AND REFER.CD_ESTADO = 'A' ";
	/**
	 * Anonymous PL/SQL block with seven markers in order: course for the price-table lookup,
	 * course and student for the highest lectivo with both activity flags 'S', the OUT result of
	 * insere_emol_conta, then conta, emolument and quantity. A SELECT INTO that finds no course
	 * row raises an Oracle error, while MAX over no history rows gives a NULL lectivo instead.
	 */
	final private static String Q_INSERT = "declare "
			+ "preco NUMBER;" + "lectivo NUMBER;" + "result NUMBER;" + "begin "
			+ "SELECT cd_tab_pre " + "INTO preco " + "FROM cse.t_cursos " + "WHERE cd_curso = ?;"
			+ "SELECT MAX (cd_lectivo) " + "INTO lectivo " + "FROM cse.t_histalun " + "WHERE cd_curso = ? " + "AND cd_aluno = ? "
			+ "AND cd_act_cse = 'S' " + "AND cd_act_cxa = 'S';"
			+ "? := cxa.p_manu_cxa.insere_emol_conta(?, preco, ?, lectivo, ?);" + "end;";
	/**
	 * Sums the computed fine, as of now, for type 'P', non-annulled items the conta still owes,
	 * after MINUS removes the (conta, item) pairs that already have a matching non-annulled 'M'
	 * item on the same seven columns; both markers take the same conta.
	 */
	final private static String Q_PREVISAO_TOTAL_MULTAS = "SELECT  SUM(CXA.P_CALC_MULTAS.DEVOLVE_VALOR_CALC_MULTA(NR_CONTA, ITEM_CONTA, SYSDATE)) TOTAL  FROM ( "
			+ "SELECT NR_CONTA, ITEM_CONTA  FROM ITEMSCC  "
			+ "WHERE  CD_TIPO_ITEM = 'P'  AND CD_ANULADO = 'N'  AND  NR_CONTA = ?  "
			+ "AND manu_cxa.ITEM_DIVIDA(nr_conta,item_conta) = 'S'  " + "MINUS  "
			+ "SELECT P.NR_CONTA, P.ITEM_CONTA ITEMCC_PROPINA  FROM ITEMSCC M, ITEMSCC P  "
			+ "WHERE M.CD_TIPO_ITEM = 'M'  AND P.CD_TIPO_ITEM = 'P'  AND P.CD_ANULADO = 'N'  "
			+ "AND M.CD_ANULADO = 'N'  AND M.NR_CONTA = P.NR_CONTA AND M.CD_LECT_ALU = P.CD_LECT_ALU  "
			+ "AND M.CD_PRECO = P.CD_PRECO  AND M.CD_PRODUTO = P.CD_PRODUTO  "
			+ "AND M.CD_MODALIDADE = P.CD_MODALIDADE  AND M.NR_ITEM = P.NR_ITEM  "
			+ "AND M.NR_PRESTACAO = P.NR_PRESTACAO  AND M.NR_CONTA = ?  )";
	/**
	 * Smallest difference, in calendar days from plain date subtraction, between today and the due
	 * dates of unpaid type 'P' items in the window starting tomorrow. Example: items due in 3 and
	 * 10 days give 3; with no rows MIN yields NULL.
	 */
	final private static String Q_TOTAL_DIAS_PROPINAS_VENCER = "select MIN(trunc(DT_VENCIMENTO) "
			+ "- trunc(SYSDATE)) " + "from "
			+ "cxa.V_VWITEMSCC where NR_CONTA=? and CD_TIPO_ITEM='P' and " + "trunc(DT_VENCIMENTO) between trunc(sysdate)"
			+ "+1/*Nao contar o proprio dia*/ and "
			+ "trunc( SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate+1/*Nao contar o proprio dia*/, ?)) AND "
			+ "MANU_CXA.ITEM_PAGO(NR_CONTA,ITEM_CONTA) = 'N'";
	/**
	 * Returns the outstanding sum for type 'E' items, NVL'd to 0, plus the working days since the
	 * oldest due date among them.
	 */
	final private static String Q_TOTAL_DIVIDA_EMOLUMENTOS = "SELECT "
			+ "NVL(SUM(TOTAL_FALTA),'0'), "
			+ "siges.p_manu_siges.dias_uteis(MIN(DT_VENCIMENTO),sysdate) " + "FROM VWITEMS_DIVIDA " + "WHERE  CD_TIPO_ITEM = 'E' "
			+ "AND NR_CONTA = ?";
	/**
	 * Outstanding sum for type 'M' items of one conta, NVL'd to 0.
	 */
	final private static String Q_TOTAL_DIVIDA_MULTAS = "SELECT NVL(SUM(TOTAL_FALTA), '0') " + "FROM VWITEMS_DIVIDA "
			+ "WHERE CD_TIPO_ITEM = 'M' " + "AND NR_CONTA = ?";
	/**
	 * Same shape as Q_TOTAL_DIVIDA_EMOLUMENTOS for type 'P' items: total outstanding and working
	 * days since the oldest due date.
	 */
	final private static String Q_TOTAL_DIVIDA_PROPINAS = "SELECT "
			+ "NVL(SUM(TOTAL_FALTA),'0'), "
			+ "siges.p_manu_siges.dias_uteis(MIN(DT_VENCIMENTO),sysdate) " + "FROM VWITEMS_DIVIDA " + "WHERE  CD_TIPO_ITEM = 'P' "
			+ "AND NR_CONTA = ?";
	final private static String Q_TOTAL_PROPINAS_VENCER = "select "
			+ "cxa.p_manu_cxa.desc_moeda_ref(sum(TOTAL)), "
			+ "MIN(SIGES.P_MANU_SIGES.DIAS_UTEIS(SYSDATE,DT_VENCIMENTO)),"
			+ "sum(TOTAL) " + "from " + "cxa.V_VWITEMSCC where NR_CONTA=? and CD_TIPO_ITEM='P' " + "and trunc(DT_VENCIMENTO) between trunc(sysdate)"
			+ "+1/*Nao contar o proprio dia*/ and "
			+ "trunc( SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate+1/*Nao contar o proprio dia*/, ?)) AND "
			+ "MANU_CXA.ITEM_PAGO(NR_CONTA,ITEM_CONTA) = 'N'";
	/**
	 * Inner query yields one aggregate row for unpaid type 'P' items due in the window starting
	 * tomorrow; the outer query re-sums TOTAL and takes the minimum DIAS_VENCER across that row
	 * and, when present, the row added in place of #PLANOPAGAMENTOS#. Markers: conta, then day
	 * count.
	 */
	final private static String Q_TOTAL_PROPINAS_VENCER_NEW_QUERY_ITEMSCC = " SELECT "
			+ "cxa.p_manu_cxa.desc_moeda_ref(sum(TOTAL)) , MIN(DIAS_VENCER), "
			+ "SUM(TOTAL) FROM (\n" + "select\n" + "       MIN(SIGES.P_MANU_SIGES.DIAS_UTEIS(SYSDATE, DT_VENCIMENTO)) AS DIAS_VENCER,\n"
			+ "       sum(TOTAL) AS TOTAL\n" + "  from cxa.V_VWITEMSCC\n" + " where NR_CONTA = ?\n"
			+ "   and CD_TIPO_ITEM = 'P'\n"
			+ "   and trunc(DT_VENCIMENTO) between trunc(sysdate) + 1 /*Nao contar o proprio dia*/\n" + "       and trunc(" + "SIGES.P_CALC."
			+ "DEVOLVE_DATA_FINAL(sysdate + 1 /*Nao contar o proprio dia*/,\n" + "                                                 ?))\n"
			+ "   AND MANU_CXA.ITEM_PAGO(NR_CONTA, ITEM_CONTA) = 'N'\n" + " #PLANOPAGAMENTOS# )";
	/**
	 * Text spliced in before the closing parenthesis of the ITEMSCC query. For installments of
	 * CXA.t_Plano_Pagto with Estado 1 or 2 that are not LIQUIDADA and fall in the same window, it
	 * adds the remaining value per plan item (VALOR minus what was paid on that installment). Adds
	 * two markers: conta, then day count.
	 */
	final private static String Q_TOTAL_PROPINAS_VENCER_NEW_QUERY_PLANO_PAGAMENTO =
			"   UNION\n" + "\n" + "   SELECT\n" + "         MIN(" + "SIGES.P_MANU_SIGES."
			+ "DIAS_UTEIS(SYSDATE, PPE.DT_VENCIMENTO)) AS DIAS_VENCER,\n" + "         SUM(PI.VALOR -\n"
			+ "             MANU_CXA.VALOR_PAGO_PPAGTO_PREST_ITEM(PI.ID_PPAGTO_PREST,\n" + "                                                   PI.NR_CONTA,\n"
			+ "                                                   PI.ITEM_CONTA)) AS TOTAL\n" + "          FROM PLANO_PAGTO_ITEM        PI,\n"
			+ "         ITEMSCC                 I,\n" + "         CXA.t_Plano_Pagto_Prest PPE,\n" + "         CXA.t_Plano_Pagto       PP\n"
			+ "         WHERE PI.NR_CONTA = I.NR_CONTA\n" + "           AND PI.ITEM_CONTA = I.ITEM_CONTA\n"
			+ "           AND PI.ID_PLANO_PAGTO = PP.Id\n" + "           AND PI.ID_PPAGTO_PREST = PPE.ID\n"
			+ "           AND I.CD_TIPO_ITEM = 'P'\n" + "           AND PP.NR_CONTA = ?\n" + "           AND PP.Estado IN (1, 2)\n"
			+ "           AND PPE.LIQUIDADA = 'N'\n"
			+ "           and trunc(PPE.DT_VENCIMENTO) between trunc(sysdate) + 1 /*Nao contar o proprio dia*/\n" + "               and trunc("
			+ "SIGES.P_CALC.DEVOLVE_DATA_FINAL(sysdate + 1 /*Nao contar o proprio dia*/,\n" + "                                                         ?))\n"
			+ "           AND MANU_CXA.ITEM_PAGO(PP.NR_CONTA, PI.ITEM_CONTA) = 'N'\n" + "\n";

	/**
	 * Overwrites VL_MONTANTE of a single item, identified by conta and item number; used right
	 * after the PL/SQL insert.
	 */
	final private static String Q_UPDATE_VALOR = "update CXA.T_ITEMSCC SET VL_MONTANTE = ? " + "WHERE NR_CONTA = ? "
			+ "AND ITEM_CONTA = ?";
	/**
	 * Appended to Q_FIND to look up an item by ID_ORIGEM; one marker.
	 */
	final private static String WHERE_ID_ORIGEM = " AND ITEMCC.ID_ORIGEM = ?";
	/**
	 * Shared by count and find queries; both provide the REFITEM alias.
	 */
	final private static String WHERE_NR_REFMB = " AND REFITEM.NR_REFERENCIA = ?";
	/**
	 * Resolves the conta from course and student inside SQL through cxa.p_manu_cxa.CC_ALUNO,
	 * taking two markers in that order.
	 */
	final private static String WHERE_NUMERO_CONTA = "  AND ITEMCC.NR_CONTA = cxa.p_manu_cxa.CC_ALUNO(?,?) ";

	/**
	 * Created once when the class loads; it holds no per-call data, since each method opens and
	 * closes its own resources.
	 */
	private static ItemContaCorrenteOracleHome instance = new ItemContaCorrenteOracleHome();

	/**
	 * Entry point used by callers, and by this class's insert for sibling homes, to reach the
	 * shared instance.
	 */
	public static ItemContaCorrenteOracleHome getHome() {
		return instance;
	}

	/**
	 * Counts the distinct items of a recebimento. A null conta or number fails with
	 * NullPointerException while binding, after the connection was opened; the finally block still
	 * closes it.
	 */
	@Override
	public long countItemsByRecebimento(Long codConta, Long numReceb) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_BY_CONTA_RECEB);
			prepStat.setLong(1, codConta.longValue());
			prepStat.setLong(2, numReceb.longValue());
			// Closing the statement in finally also closes this ResultSet, per JDBC, which is why
			// it is never closed by itself.
			ResultSet resSet = prepStat.executeQuery();
			// count(*) without GROUP BY always returns exactly one row, so the 0 default matters
			// only if the driver returns none.
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			// Close failures are swallowed so that they never replace the count already computed
			// or the SQLException thrown in the try block.
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Either argument may be null, and each non-null one adds its AND clause and marker; with both
	 * null the query counts every row of the link table.
	 */
	@Override
	public long countItemsByRefMB(Long _codConta, Long _refMB) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_COUNT_ITEMS_REFMB);
			if (_codConta != null) {
				query.append(COUNT_WHERE_NR_CONTA);
			}
			if (_refMB != null) {
				query.append(WHERE_NR_REFMB);
			}
			prepStat = conn.prepareStatement(query.toString());
			// pos advances only for appended clauses, keeping values aligned with markers.
			// Example: conta null and refMB 5 give one marker, and 5 is bound at position 1.
			int pos = 1;
			if (_codConta != null) {
				prepStat.setLong(pos++, _codConta.longValue());
			}
			if (_refMB != null) {
				prepStat.setLong(pos++, _refMB.longValue());
			}
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Counts linked items by conta, reference, lectivo, description and type, any of which may be
	 * null.
	 */
	@Override
	public long countItemsByRefMB(Long _codConta, Long _refMB, String codeLectivo, String descricao, String tipoItem)
			throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// Any item-column filter needs the ITEMCC alias, which only the join variant defines;
			// with all three null the lighter link-table count is used.
			StringBuffer query = new StringBuffer((codeLectivo != null || descricao != null || tipoItem != null)
					? Q_COUNT_ITEMS_REFMB_ITEMCC : Q_COUNT_ITEMS_REFMB);
			if (_codConta != null) {
				query.append(COUNT_WHERE_NR_CONTA);
			}
			if (_refMB != null) {
				query.append(WHERE_NR_REFMB);
			}
			if (codeLectivo != null) {
				query.append(" AND ITEMCC.CD_LECT_ALU = ? ");
			}
			if (descricao != null) {
				// lower() on both sides makes the match case-insensitive; the value is wrapped in
				// % below, so "mat" matches "Matricula". A % or _ typed by the caller also acts as
				// a LIKE wildcard.
				query.append(" AND lower(ITEMCC.DS_ITEM) like lower(?) ");
			}
			if (tipoItem != null) {
				query.append(" AND ITEMCC.CD_TIPO_ITEM = ? ");
			}

			prepStat = conn.prepareStatement(query.toString());
			// Values are bound in the order the clauses were appended. Example: conta 7 and type
			// "P" with the rest null give conta at 1 and type at 2.
			int pos = 1;
			if (_codConta != null) {
				prepStat.setLong(pos++, _codConta.longValue());
			}
			if (_refMB != null) {
				prepStat.setLong(pos++, _refMB.longValue());
			}
			if (codeLectivo != null) {
				prepStat.setString(pos++, codeLectivo);
			}
			if (descricao != null) {
				prepStat.setString(pos++, "%" + descricao + "%");
			}
			if (tipoItem != null) {
				prepStat.setString(pos++, tipoItem);
			}
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Counts the outstanding items of one conta, excluding type 'M'; a null conta fails while
	 * binding.
	 */
	@Override
	public long countItemsDivida(Long codConta) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_ITEMS_DIVIDA);
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Counts type 'P' items of one conta and lectivo that have no ITEM_ACERTO; anoLectivo is bound
	 * as text, and a null value binds SQL NULL, which matches no row.
	 */
	@Override
	public long countPropinasByContaAnoLectivo(Long codConta, String anoLectivo) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_PROPINAS_BY_CONTA_LECTIVO);
			prepStat.setLong(1, codConta.longValue());
			prepStat.setString(2, anoLectivo);
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Counts type 'P' items of one conta and product; both arguments are unboxed, so null fails
	 * while binding.
	 */
	@Override
	public long countPropinasByPropina(Long codConta, Integer codPropina) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_BY_CONTA_PROPINA);
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, codPropina.intValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Counts outstanding type 'P' items of one conta, read from the debt view.
	 */
	@Override
	public long countPropinasDivida(Long codConta) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_PROPINAS_DIVIDA);
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Counts type 'P' items due between today and the end date SIGES.P_CALC.DEVOLVE_DATA_FINAL
	 * derives from the day count; paid items are counted too.
	 */
	@Override
	public long countPropinasVencer(Long codConta, Integer dias) throws SQLException {
		long res = 0;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_COUNT_PROPINAS_VENCER);
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getLong(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns one entry per computed RefMB with its earliest non-past due date; an account with
	 * nothing due today or later yields an empty list from the mapper.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findDataLimiteOfRefMBByConta(Long _codConta) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_DATA_LIMITE_REFMB);
			prepStat.setLong(1, _codConta.longValue());

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Fetches a single item by conta and item number and returns null when there is no match.
	 */
	@Override
	public ItemContaCorrenteData findItem(Long codConta, Long itemConta) throws SQLException {
		ItemContaCorrenteData res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_BY_CONTA_ITEM);
			prepStat.setLong(1, codConta.longValue());
			prepStat.setLong(2, itemConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			// The key identifies at most one row; only the first row is mapped in any case.
			if (resSet.next()) {
				res = (ItemContaCorrenteData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Looks up an item by ID_ORIGEM through the shared Q_FIND select; null when absent.
	 */
	@Override
	public ItemContaCorrenteData findItemByIdOrigem(Long idOrigem) throws SQLException {
		ItemContaCorrenteData res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// ID_ORIGEM is its only filter, so if several items share it, only the first returned
			// row is mapped, in whatever order the database gives since there is no ORDER BY.
			prepStat = conn.prepareStatement(Q_FIND + WHERE_ID_ORIGEM);
			prepStat.setLong(1, idOrigem.longValue());

			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = (ItemContaCorrenteData) curRowData(resSet, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists the unpaid, non-annulled items with an active reference for the conta that CC_ALUNO
	 * resolves from course and student, ordered by due date.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_REF_MB);
			// The conta condition comes before the ORDER BY, since Q_FIND_REF_MB must end in its
			// WHERE list for appended clauses to be valid.
			query.append(WHERE_NUMERO_CONTA);
			query.append(" ORDER BY ITEMCC.DT_VENCIMENTO ASC ");
			prepStat = conn.prepareStatement(query.toString());
			int pos = 1;

			// Both Integer and Long are auto-unboxed here, so a null course or student throws
			// NullPointerException.
			prepStat.setInt(pos++, cdCurso);
			prepStat.setLong(pos++, cdAluno);

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;

	}

	/**
	 * Lists a recebimento's distinct items; with a null orderBy the SQL runs as written, otherwise
	 * the text from orderBy.prepareQuery is prepared, and the two markers are bound the same way
	 * either way.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByRecebimento(Long codConta, Long numReceb, OrderByClause orderBy)
			throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			if (orderBy != null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(A_Q_FIND_BY_CONTA_RECEB));
			} else {
				prepStat = conn.prepareStatement(A_Q_FIND_BY_CONTA_RECEB);
			}
			prepStat.setLong(1, codConta.longValue());
			prepStat.setLong(2, numReceb.longValue());
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists unpaid, active-reference items, optionally narrowed by conta and reference, and by
	 * dateValidOnly to items due today or later.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long _codConta, Long _refMB, OrderByClause _orderBy,
			boolean dateValidOnly) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_REF_MB);
			if (_codConta != null) {
				query.append(A_WHERE_NR_CONTA);
			}
			if (_refMB != null) {
				query.append(WHERE_NR_REFMB);
			}
			// The date filter uses sysdate and adds no marker, so it does not shift the binding
			// positions below.
			if (dateValidOnly == true) {
				query.append(A_WHERE_DATE_VALID);
			}
			// The default ORDER BY is always appended, so any caller ordering works on a query
			// that already has this clause.
			query.append(ORDERBY_NR_REFMB);
			String queryStr = query.toString();
			// The string handed to prepareQuery is the full query, including its default ORDER BY.
			if (_orderBy != null) {
				queryStr = _orderBy.prepareQuery(query.toString());
			}
			prepStat = conn.prepareStatement(queryStr);
			int pos = 1;
			if (_codConta != null) {
				prepStat.setLong(pos++, _codConta.longValue());
			}
			if (_refMB != null) {
				prepStat.setLong(pos++, _refMB.longValue());
			}
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Richer listing of active-reference unpaid items. Every filter is optional and appended only
	 * when non-null, and the two date bounds also count as absent when empty.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long _codConta, Long _refMB, String codeLectivo, String descricao,
			String tipoItem, String dataInicio, String dataFim, OrderByClause _orderBy) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			StringBuffer query = new StringBuffer(Q_FIND_REF_MB);
			if (_codConta != null) {
				query.append(A_WHERE_NR_CONTA);
			}
			if (_refMB != null) {
				query.append(WHERE_NR_REFMB);
			}
			if (codeLectivo != null) {
				query.append(" AND CD_LECT_ALU = ? ");
			}
			if (descricao != null) {
				query.append(" AND lower(ITEMCC.DS_ITEM) like lower(?) ");
			}
			if (tipoItem != null) {
				query.append(" AND ITEMCC.CD_TIPO_ITEM = ? ");
			}
			// Chooses one of three clauses for the payment limit date. Example: start "01-09-2023"
			// and end "" give only the >= clause with a single marker; both set give an inclusive
			// BETWEEN with two.
			if ((dataInicio != null && !"".equals(dataInicio)) && (dataFim != null && !"".equals(dataFim))) {
				query.append(" AND REFER.DT_LIM_PAG BETWEEN TO_DATE(?,'DD-MM-YYYY') AND  TO_DATE(?, 'DD-MM-YYYY')");
			} else if (dataInicio != null && !"".equals(dataInicio)) {
				query.append(" AND REFER.DT_LIM_PAG >= TO_DATE(?,'DD-MM-YYYY') ");
			} else if (dataFim != null && !"".equals(dataFim)) {
				query.append(" AND REFER.DT_LIM_PAG <= TO_DATE(?,'DD-MM-YYYY') ");
			}
			// Fixed ordering: earliest limit date first, then reference descending, description
			// ascending and latest due date first.
			query.append(" ORDER BY REFER.DT_LIM_PAG ASC , REFER.REFERENCIA_FMT DESC  ,ITEMCC.DS_ITEM ASC,  ITEMCC.DT_VENCIMENTO DESC ");
			String queryStr = query.toString();
			if (_orderBy != null) {
				queryStr = _orderBy.prepareQuery(query.toString());
			}
			prepStat = conn.prepareStatement(queryStr);
			int pos = 1;
			if (_codConta != null) {
				prepStat.setLong(pos++, _codConta.longValue());
			}
			if (_refMB != null) {
				prepStat.setLong(pos++, _refMB.longValue());
			}
			if (codeLectivo != null) {
				prepStat.setString(pos++, codeLectivo);
			}
			if (descricao != null) {
				prepStat.setString(pos++, "%" + descricao + "%");
			}
			if (tipoItem != null) {
				prepStat.setString(pos++, tipoItem);
			}
			// These two tests mirror the clause choice above, so the start date is bound before
			// the end date only when both exist, and each single bound gets the one marker; the
			// strings must be in DD-MM-YYYY or TO_DATE fails.
			if (dataInicio != null && !"".equals(dataInicio)) {
				prepStat.setString(pos++, dataInicio);
			}
			if (dataFim != null && !"".equals(dataFim)) {
				prepStat.setString(pos++, dataFim);
			}
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists the conta's non-annulled outstanding items from the debt view, including type 'M'; the
	 * single conta marker is bound whether or not orderBy rewrites the text.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findItemsDivida(Long codConta, OrderByClause _orderBy) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			if (_orderBy != null) {
				prepStat = conn.prepareStatement(_orderBy.prepareQuery(Q_FIND_ITEMS_DIVIDA));
			} else {
				prepStat = conn.prepareStatement(Q_FIND_ITEMS_DIVIDA);
			}
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists type 'P' items of a conta and lectivo without ITEM_ACERTO, already ordered by product
	 * and description inside the SQL.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasByContaAnoLectivo(Long codConta, String anoLectivo, OrderByClause orderBy)
			throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			if (orderBy != null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_PROPINAS_BY_CONTA_LECTIVO));
			} else {
				prepStat = conn.prepareStatement(Q_FIND_PROPINAS_BY_CONTA_LECTIVO);
			}
			prepStat.setLong(1, codConta.longValue());
			prepStat.setString(2, anoLectivo);
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists type 'P' items of a conta for one product; the product is bound as an int, so it must
	 * be non-null.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasByPropina(Long codConta, Integer codPropina, OrderByClause orderBy)
			throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			if (orderBy != null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_BY_CONTA_PROPINA));
			} else {
				prepStat = conn.prepareStatement(Q_FIND_BY_CONTA_PROPINA);
			}
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, codPropina.intValue());
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists outstanding non-annulled type 'P' items of a conta; an anoLectivo that is null or
	 * empty means every year.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasDivida(Long codConta, String anoLectivo, OrderByClause orderBy)
			throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		String query = Q_FIND_PROPINAS_DIVIDA;

		try {
			conn = SigesNetDataUtil.getSigesConnection();

			// The lectivo clause is appended before orderBy.prepareQuery sees the text, so any
			// rewrite keeps the filter.
			if (anoLectivo != null && anoLectivo.length() > 0) {
				query = query + " and CD_LECT_ALU=?";
			}

			if (orderBy != null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(query));
			} else {
				prepStat = conn.prepareStatement(query);
			}
			prepStat.setLong(1, codConta.longValue());

			// Repeats the same test as when the query was built, so marker 2 is bound exactly when
			// its clause exists.
			if (anoLectivo != null && anoLectivo.length() > 0) {
				prepStat.setString(2, anoLectivo);
			}

			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns one aggregate entry per formatted lectivo year with the total still owed on type 'P'
	 * items; no orderBy is applied.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasDividaGroupByAno(Long codConta) throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_FIND_PROPINAS_DIVIDA_GROUP_ANO);
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Lists unpaid type 'P' items due from tomorrow up to the end date derived from dias; conta
	 * binds first, then dias.
	 */
	@Override
	public ArrayList<ItemContaCorrenteData> findPropinasVencer(Long codConta, Integer dias, OrderByClause orderBy)
			throws SQLException {
		ArrayList<ItemContaCorrenteData> res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			if (orderBy != null) {
				prepStat = conn.prepareStatement(orderBy.prepareQuery(Q_FIND_PROPINAS_VENCER));
			} else {
				prepStat = conn.prepareStatement(Q_FIND_PROPINAS_VENCER);
			}
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			ResultSet resSet = prepStat.executeQuery();
			res = curListRowsData(resSet, DATA_OBJECT_CLASS);
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns the projected fine total as text, computed in SQL for outstanding type 'P' items
	 * that have no 'M' item yet.
	 */
	@Override
	public String findValorPrevisaoMultas(Long codConta) throws SQLException {
		String res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_PREVISAO_TOTAL_MULTAS);
			// The query contains two markers, one in each side of the MINUS, and both must receive
			// the same conta or the subtraction compares different accounts.
			prepStat.setLong(1, codConta.longValue());
			prepStat.setLong(2, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			// SUM over an aggregate always returns one row; when no item qualifies the value is
			// SQL NULL, so getString yields null rather than the empty string.
			if (resSet.next()) {
				res = resSet.getString(1);
			} else {
				res = "";
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns the smallest number of calendar days until an unpaid type 'P' item falls due inside
	 * the window.
	 */
	@Override
	public int getDiasPropinasVencer(Long codConta, Integer dias) throws SQLException {
		// -1 stays only if no row comes back; since MIN always returns one row, an empty window
		// gives SQL NULL, which getInt reads as 0.
		int res = -1;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_TOTAL_DIAS_PROPINAS_VENCER);
			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				// Inside the window the value is at least 1, because the window starts tomorrow; 0
				// therefore signals that nothing is due.
				res = resSet.getInt(1);
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns a two-element array: [0] is the outstanding total for type 'E' items as text, and
	 * [1] is the working-day count since their oldest due date, also as text.
	 */
	@Override
	public Object[] getValorEmolumentosDivida(Long codConta) throws SQLException {
		Object[] res = new Object[2];

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_TOTAL_DIVIDA_EMOLUMENTOS);
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			// NVL makes [0] read "0" when nothing is owed, while [1] is whatever dias_uteis
			// returns for a NULL minimum date, read through getString.
			if (resSet.next()) {
				res[0] = resSet.getString(1);
				res[1] = resSet.getString(2);
			} else {
				res[0] = "";
				res[1] = "0";
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns the outstanding type 'M' total as text; NVL turns an empty set into "0", and "" is
	 * returned only if no row comes back.
	 */
	@Override
	public String getValorMultasDivida(Long codConta) throws SQLException {
		String res = null;

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_TOTAL_DIVIDA_MULTAS);
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res = resSet.getString(1);
			} else {
				res = "";
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Same two-element result as getValorEmolumentosDivida, computed for type 'P' items.
	 */
	@Override
	public Object[] getValorPropinasDivida(Long codConta) throws SQLException {
		Object[] res = new Object[2];

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			prepStat = conn.prepareStatement(Q_TOTAL_DIVIDA_PROPINAS);
			prepStat.setLong(1, codConta.longValue());
			ResultSet resSet = prepStat.executeQuery();
			if (resSet.next()) {
				res[0] = resSet.getString(1);
				res[1] = resSet.getString(2);
			} else {
				res[0] = "";
				res[1] = "0";
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Returns three strings: the formatted sum due, the minimum working days until a due date, and
	 * the raw sum, for unpaid type 'P' items due between tomorrow and the derived end date,
	 * optionally adding payment-plan installments.
	 */
	@Override
	public Object[] getValorPropinasVencer(Long codConta, Integer dias, Boolean planosPagamentoAtivo) throws SQLException {
		Object[] res = new Object[3];

		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = SigesNetDataUtil.getSigesConnection();
			// the #PLANOPAGAMENTOS# marker is replaced by the payment plan union or removed
			String query = Q_TOTAL_PROPINAS_VENCER_NEW_QUERY_ITEMSCC;
			// planosPagamentoAtivo is auto-unboxed, so a null Boolean throws NullPointerException
			// here, before any statement is prepared.
			if (planosPagamentoAtivo) {
				query = query.replace("#PLANOPAGAMENTOS#", Q_TOTAL_PROPINAS_VENCER_NEW_QUERY_PLANO_PAGAMENTO);
			} else {
				query = query.replace("#PLANOPAGAMENTOS#", "");
			}
			prepStat = conn.prepareStatement(query);

			prepStat.setLong(1, codConta.longValue());
			prepStat.setInt(2, dias.intValue());
			// The spliced text brings its own conta and day-count markers after the first two, so
			// positions 3 and 4 exist only when the plan union was included.
			if (planosPagamentoAtivo) {
				prepStat.setLong(3, codConta.longValue());
				prepStat.setInt(4, dias.intValue());
			}

			ResultSet resSet = prepStat.executeQuery();
			// The outer aggregate always yields one row; with nothing due, the SUM and MIN values
			// are SQL NULL and getString returns null for them.
			if (resSet.next()) {
				res[0] = resSet.getString(1);
				res[1] = resSet.getString(2);
				res[2] = resSet.getString(3);
			} else {
				res[0] = "";
				res[1] = "0";
				res[1] = "0";
			}
		} finally {
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}

	/**
	 * Creates an emolument item on the caller's connection, which is neither committed nor closed
	 * here, so the caller owns the transaction. Returns the new item number reported by the PL/SQL
	 * call.
	 */
	@Override
	@Deprecated
	public Long insertItemContaCorrente(ItemContaCorrenteData _itemContaCorrente, Integer _codDocumento, Integer codCurso,
			Connection conn) throws SQLException {
		CallableStatement callStat = null;
		PreparedStatement prepStat = null;

		Long res = new Long(0);
		try {
			// Both lookups run before the insert: a missing document or conta makes the getters
			// below fail, and the non-numeric text that parseInt and parseLong reject raises
			// NumberFormatException before anything is written.
			DocumentoData documento = DocumentoOracleHome.getHome().findDocumento(_codDocumento, codCurso);
			ContaCorrenteData contaCorrente = ContaCorrenteOracleHome.getHome()
					.findContaCorrente(Long.valueOf(_itemContaCorrente.getCodConta()));

			// The conta's course fills both course markers, so the codCurso argument only affects
			// which document is found.
			callStat = conn.prepareCall(Q_INSERT);
			callStat.setInt(1, Integer.parseInt(contaCorrente.getCodCurso()));
			callStat.setInt(2, Integer.parseInt(contaCorrente.getCodCurso()));
			callStat.setLong(3, Long.parseLong(contaCorrente.getCodAluno()));
			callStat.registerOutParameter(4, Types.NUMERIC);
			callStat.setLong(5, Long.parseLong(_itemContaCorrente.getCodConta()));
			// An empty emolument code is sent as SQL NULL instead of being parsed, which would
			// raise NumberFormatException.
			if (documento.getCodEmolumento().length() == 0) {
				callStat.setNull(6, Types.NUMERIC);
			} else {
				callStat.setLong(6, Long.parseLong(documento.getCodEmolumento()));
			}
			callStat.setInt(7, Integer.parseInt(_itemContaCorrente.getQuantidade()));
			callStat.execute();

			// Marker 4 was registered as NUMERIC OUT, so it is read only after execute(); this
			// number keys the update that follows.
			res = new Long(callStat.getLong(4));

			// After the insert, VL_MONTANTE is set to the document's value parsed as a double; for
			// example, a document value "12.5" stores 12.5 for that conta and new item.
			prepStat = conn.prepareStatement(Q_UPDATE_VALOR);
			prepStat.setDouble(1, Double.parseDouble(documento.getValor()));
			prepStat.setLong(2, Long.parseLong(_itemContaCorrente.getCodConta()));
			prepStat.setLong(3, res.longValue());
			prepStat.executeUpdate();

		} finally {
			// Only the two statements are closed here; the connection stays open for the caller.
			try {
				if (callStat != null) {
					callStat.close();
				}
			} catch (Throwable e) {
			}
			try {
				if (prepStat != null) {
					prepStat.close();
				}
			} catch (Throwable e) {
			}
		}

		return res;
	}
}
