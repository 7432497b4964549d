/*
 * Declares the lookups of a recibo by number, or of all recibos of a factura, each within one
 * idIfinanceira and idSerie.
 */
package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ReciboData;
import model.dao.BaseHome;

public abstract class ReciboHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = ReciboData.class;

	public abstract ReciboData getRecibo(Long numRecibo, Integer idIfinanceira, Integer idSerie) throws SQLException;

	public abstract ArrayList<ReciboData> getReciboByFactura(Long numFactura, Integer idIfinanceira, Integer idSerie) throws SQLException;
}
