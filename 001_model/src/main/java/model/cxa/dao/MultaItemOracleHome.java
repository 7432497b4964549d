/*
 * Loads MultaItemData rows for a given NR_CONTA from an Oracle connection obtained through
 * SigesNetDataUtil. Both finders run one shared base query narrowed by extra predicates, bind
 * their parameters, and map the result rows with curListRowsData. The statement and connection are
 * closed in finally blocks. One shared instance, created when the class loads, is returned by
 * getHome.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;
import model.cxa.MultaItemData;

public class MultaItemOracleHome extends MultaItemHome 
{
    /**
     * Joins VWITEMS_DIVIDA rows of type 'M' to ITEMSCC rows of type 'P' with CD_ANULADO 'N' on
     * seven key columns. The (+) marks make MULTAS_ITEM an Oracle outer join, so an M row without
     * a MULTAS_ITEM match still appears, with a null DsValorMulta. The text ends inside the WHERE
     * clause so the derived queries can append more AND predicates.
     */
    private static final String Q_FIND = "SELECT " +
                "P.NR_CONTA as NumConta, " +
                "P.ITEM_CONTA as ItemPropina, " +
                "P.DS_ITEM as DescricaoPropina, " +
                "M.ITEM_CONTA as ItemMulta," +
                "M.DS_ITEM as DescricaoMulta," +
                "M.TOTAL as ValorTotal," +
                "M.TOTAL_FALTA as ValorTotalFalta," +
                "calc_multas.obter_descricao_calculo(MI.DS_VALOR_MULTA) AS DsValorMulta " + 
            "FROM   " +
                "VWITEMS_DIVIDA M, " +
                "ITEMSCC P, " +
                "MULTAS_ITEM MI  " +
            "WHERE  M.CD_TIPO_ITEM   = 'M' " +
            " AND    P.CD_TIPO_ITEM   = 'P' " +
            " AND    P.CD_ANULADO     = 'N'" +
            " AND    M.NR_CONTA       = P.NR_CONTA " +
            " AND    M.CD_LECT_ALU    = P.CD_LECT_ALU " +
            " AND    M.CD_PRECO       = P.CD_PRECO " +
            " AND    M.CD_PRODUTO     = P.CD_PRODUTO " +
            " AND    M.CD_MODALIDADE  = P.CD_MODALIDADE " +
            " AND    M.NR_ITEM        = P.NR_ITEM " +
            " AND    M.NR_PRESTACAO   = P.NR_PRESTACAO " +
            " AND    MI.NR_CONTA(+)   = M.NR_CONTA " +
            " AND    MI.ITEM_MULTA(+) = M.ITEM_CONTA ";

    private static final String Q_FIND_BY_CONTA = Q_FIND +
            " AND M.NR_CONTA  = ? ";

    /**
     * Filters on the P side, so numItem matches P.ITEM_CONTA (ItemPropina), not the M item.
     * NR_CONTA is the same on both sides because of the join.
     */
    private static final String Q_FIND_BY_CONTA_AND_ITEM = Q_FIND +
            " AND P.NR_CONTA  = ? AND P.ITEM_CONTA = ? ";

    private static MultaItemOracleHome instance = new MultaItemOracleHome();

    public static MultaItemOracleHome getHome()
    {
        return instance;
    }

    @Override
    public ArrayList<MultaItemData> findMultasItemByConta(Long codConta) 
            throws SQLException
    {
        ArrayList<MultaItemData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_BY_CONTA);
            // setLong unboxes codConta, so a null argument throws NullPointerException before the
            // query runs; finally still closes the connection.
            prepStat.setLong(1, codConta);
            ResultSet resSet = prepStat.executeQuery();

            res = curListRowsData(resSet,
                DATA_OBJECT_CLASS);
        }
        finally
        {
            // Close errors are swallowed so they cannot replace an exception thrown in the try.
            // The statement is closed before its connection, and closing the statement also closes
            // its ResultSet.
            try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
            try { if (conn != null) conn.close(); } catch (Throwable e) {}
        }

        return res;
    }

    @Override
    public ArrayList<MultaItemData> findMultasItemByContaAndItem(Long codConta, Long numItem)
        throws SQLException
    {
        ArrayList<MultaItemData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;
        try
        {
            conn = SigesNetDataUtil.getSigesConnection();
            prepStat = conn.prepareStatement(Q_FIND_BY_CONTA_AND_ITEM);
            prepStat.setLong(1, codConta);
            // Bind order follows the placeholders: account first, then item.
            prepStat.setLong(2, numItem);
            ResultSet resSet = prepStat.executeQuery();

            res = curListRowsData(resSet,
                DATA_OBJECT_CLASS);
        }
        finally
        {
            try { if (prepStat != null) prepStat.close(); } catch (Throwable e) {}
            try { if (conn != null) conn.close(); } catch (Throwable e) {}
        }
        
        return res;
    }
}
