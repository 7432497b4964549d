/*
 * Checks the lookup homes for occupation types, lesson types and booking states against rows
 * inserted in a single test. It shows which flag column each finder filters on and what each one
 * returns for a code it cannot find.
 */
package model.csh.dao;

import static model.csh.dao.CshRows.exec;
import static model.csh.dao.CshRows.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Occupation and lesson types, booking states: what is offered, and what a missing code gives. */
public class TipoOcupacaoOracleHomeTest {

	@Test
	public void tiposOferecidos() throws Exception {
		exec("INSERT INTO CSH.T_TBTIPOS_OCUPACAO VALUES (9571, 'Aula CSH', 'Q', 'S', 'S'), (9572, 'Exame CSH', 'Q', 'N', 'S'),"
				+ " (9573, 'Reunião CSH', 'Q', 'S', 'N')",
				"INSERT INTO CSD.T_TBTIPO_AULA_SUM VALUES ('Q1', 'Teórica CSH', 'S'), ('Q2', 'Antiga CSH', 'N')",
				"INSERT INTO WEB_CSH.T_TBEST_RESERVA VALUES (9571, 'Pendente CSH')");
		TipoOcupacaoOracleHome home = TipoOcupacaoOracleHome.getHome();

		List<Integer> sumarios = new ArrayList<Integer>();
		for (TipoOcupacaoData t : home.findAll(order("CdTipoOcup", "ASC")))
			sumarios.add(t.getCdTipoOcup());
		// 9572 has N in its fourth value and is absent from findAll, while 9573 is kept. Other
		// rows may exist, hence contains rather than equality.
		assertTrue(sumarios.contains(9571) && sumarios.contains(9573) && !sumarios.contains(9572));
		// Type Q is further limited by the fifth value: 9573 has N there, so only 9571 and 9572
		// come back.
		List<TipoOcupacaoData> publicos = home.findTipoOcupaByTipo("Q", order("CdTipoOcup", "ASC"));
		assertEquals("[9571, 9572]", "[" + publicos.get(0).getCdTipoOcup() + ", " + publicos.get(1).getCdTipoOcup() + "]");
		assertEquals(2, publicos.size());
		assertEquals("Exame CSH", home.findTipoOcupaById("9572", null).getDsTipoOcup());
		TipoOcupacaoData nenhum = home.findTipoOcupaById("9579", null);
		assertNotNull(nenhum);
		// An unknown id gives an empty object with a null code rather than null. By contrast,
		// findTipoAula returns null for Q2, whose last value is N.
		assertNull(nenhum.getCdTipoOcup());

		assertEquals("Teórica CSH", TipoAulaOracleHome.getHome().findTipoAula("Q1").getDescricao());
		assertNull(TipoAulaOracleHome.getHome().findTipoAula("Q2"));
		assertEquals("Pendente CSH", EstadoReservaOracleHome.getHome().findById(9571).getDsEstado());
	}
}
