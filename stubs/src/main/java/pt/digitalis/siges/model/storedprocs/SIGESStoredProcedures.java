/*
 * Stand-in for the maker's SIGES model calls of the SIGES database's description functions
 * (pt.digitalis.siges.model.storedprocs.SIGESStoredProcedures): a school year's, a period's and a curricular year's
 * description, computed from the code (the period's read from SIGES.T_TBPERIODOS on the thread's SIGES instance).
 */
package pt.digitalis.siges.model.storedprocs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.siges.SIGESException;
import stubs.oracle.PCalc;

public class SIGESStoredProcedures {

	/** 201920 -> 2019/2020. */
	public static String getAnoLectivoDescription(String cdLectivo) {
		return PCalc.lectFormatado(cdLectivo);
	}

	/** The period's name, or the code when it has none. */
	public static String getDescricaoPeriodo(String cdPeriodo) throws SIGESException {
		try {
			PreparedStatement stat = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)
					.getSIGESInstance(null).getSession().connection()
					.prepareStatement("select DS_PERIODO from SIGES.T_TBPERIODOS where CD_PERIODO = ?");
			try {
				stat.setString(1, cdPeriodo);
				ResultSet rs = stat.executeQuery();
				return rs.next() ? rs.getString(1) : cdPeriodo;
			} finally {
				stat.close();
			}
		} catch (SQLException e) {
			throw new SIGESException(e.getMessage());
		}
	}

	/** 2 -> "2º Ano"; what is not a number stays as given. */
	public static String getAnoCurricularDescription(String anoCurricular) {
		return anoCurricular != null && anoCurricular.matches("\\d+") ? anoCurricular + "º Ano" : anoCurricular;
	}
}
