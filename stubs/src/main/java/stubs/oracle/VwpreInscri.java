package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import org.h2.api.Trigger;

/**
 * Stand-in for what makes the SIGES public synonym VWPRE_INSCRI (the online enrolment's pre-enrolments) take inserts
 * and deletes: H2 changes a view only through an INSTEAD OF trigger, and this one writes the row into, or deletes it
 * from, SIA_OPTICO.T_PRE_INSCRI, the table behind the view. A row put in is pending (CD_PENDENTE 'S') in state 'P'.
 */
public class VwpreInscri implements Trigger {

	/** The view's columns, in its order, but for the last, CD_PENDENTE, which a row put in is given here. */
	private static final String[] COLUMNS = {"CD_LECTIVO", "NR_MATRICULA", "NR_TENTATIVA", "CD_DURACAO", "CD_DISCIP",
			"CD_CUR_DIS", "CD_PLA_DIS", "CD_RAM_DIS", "CD_GRUPO", "CD_DIS_MAE", "CD_TIP_INS", "CD_ACESSO",
			"CD_PE_DIS"};

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before,
			int type) {
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		StringBuilder sql = new StringBuilder();
		if (newRow != null) {
			sql.append("insert into SIA_OPTICO.T_PRE_INSCRI (").append(String.join(", ", COLUMNS))
					.append(", CD_PENDENTE, ESTADO) values (");
			for (int i = 0; i < COLUMNS.length; i++)
				sql.append("?, ");
			sql.append("'S', 'P')");
		} else {
			sql.append("delete from SIA_OPTICO.T_PRE_INSCRI where ");
			for (int i = 0; i < COLUMNS.length; i++)
				sql.append(i > 0 ? " and " : "").append(COLUMNS[i]).append(" is not distinct from ?");
		}
		Object[] row = newRow != null ? newRow : oldRow;
		PManuCse.update(conn, sql.toString(), Arrays.copyOf(row, COLUMNS.length));
	}
}
